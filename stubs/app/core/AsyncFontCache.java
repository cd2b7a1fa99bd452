package app.core;

/** Stand-in for Compose's AsyncTypefaceCache (downloadable fonts; none are used here). */
public final class AsyncFontCache {
}
