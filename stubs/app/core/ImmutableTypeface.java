package app.core;

/** Stand-in for Compose's TypefaceResult.Immutable: a resolved typeface and whether it may be cached. */
public final class ImmutableTypeface implements TypefaceResult {
    public final Object value;
    public final boolean cacheable;

    public ImmutableTypeface(Object value, boolean cacheable) {
        this.value = value;
        this.cacheable = cacheable;
    }
}
