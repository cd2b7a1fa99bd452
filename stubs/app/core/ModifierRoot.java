package app.core;

// Stand-in for Compose UI's empty Modifier companion (the animation library's name for it).
public final class ModifierRoot implements ComposeModifier {
    public static final ModifierRoot EMPTY = new ModifierRoot();

    private ModifierRoot() {
    }
}
