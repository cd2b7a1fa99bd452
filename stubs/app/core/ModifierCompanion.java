package app.core;

// Stand-in for Compose UI's empty Modifier companion (the home screen's name for it).
public final class ModifierCompanion implements ComposeModifier {
    public static final ModifierCompanion instance = new ModifierCompanion();

    private ModifierCompanion() {
    }
}
