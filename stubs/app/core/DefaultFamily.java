package app.core;

/** Stand-in for Compose's FontFamily.Default. */
public final class DefaultFamily extends FontFamilyBase {
    public DefaultFamily() {
        super(null);
    }
}
