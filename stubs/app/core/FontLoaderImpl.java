package app.core;

/** Stand-in for Compose's FontFamilyResolverImpl: its async cache and its platform resolver. */
public final class FontLoaderImpl {
    public final AsyncFontCache asyncCache;
    public final PlatformFontResolver platformResolver;

    public FontLoaderImpl(AsyncFontCache asyncCache, PlatformFontResolver platformResolver) {
        this.asyncCache = asyncCache;
        this.platformResolver = platformResolver;
    }
}
