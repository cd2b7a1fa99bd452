package app.core;

// Stand-in for Compose's SkippableUpdater (the sign-in screen's name): wraps the composer for a layout
// node's modifier content.
public final class ComposerSetter implements BlockScope {
    public final ComposeState composer;

    public ComposerSetter(ComposeState composer) {
        this.composer = composer;
    }

    public static ComposerSetter of(ComposeState composer) {
        return new ComposerSetter(composer);
    }
}
