package app.core;

/** Stand-in for Compose's PlatformFontFamilyTypefaceAdapter: resolves families through a typeface factory. */
public final class PlatformFontResolver {
    public final TypefaceFactory factory;

    public PlatformFontResolver(TypefaceFactory factory) {
        this.factory = factory;
    }
}
