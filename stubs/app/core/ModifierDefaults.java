package app.core;

/** Stand-in for Compose's empty ModifierLocalMap: provides nothing. */
public final class ModifierDefaults {
    public static final ModifierLocalMap EMPTY = new ModifierLocalMap();

    private ModifierDefaults() {
    }
}
