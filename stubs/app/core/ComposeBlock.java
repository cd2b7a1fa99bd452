package app.core;

// Stand-in for Compose's SkippableUpdater (the home screen's name): wraps the composer for a layout
// node's modifier content.
public final class ComposeBlock implements BlockScope {
    public final ComposeState composer;

    public ComposeBlock(ComposeState composer) {
        this.composer = composer;
    }
}
