package app.core;

/** Stand-in for Compose's CacheDrawScope as a cache node creates it. */
public final class DrawCache extends DrawCacheScope {
}
