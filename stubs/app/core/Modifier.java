package app.core;

// Stand-in for Compose UI's empty Modifier companion (the sign-in screen's name for it).
public final class Modifier implements ComposeModifier {
    public static final Modifier INSTANCE = new Modifier();

    private Modifier() {
    }
}
