package app.core;

/** Stand-in for Compose's TypefaceResult: a resolved typeface. */
public interface TypefaceResult {
}
