package app.core;

/** Stand-in for Compose's GenericFontFamily (sans-serif, serif, monospace, cursive): a platform family name. */
public final class GenericFamily extends FontFamilyBase {
    public GenericFamily(String name) {
        super(name);
    }
}
