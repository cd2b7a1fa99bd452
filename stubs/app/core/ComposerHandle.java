package app.core;

// Stand-in for Compose's Composer interface as the expanded code names it (ComposerHandle); ComposeState is the
// composer.
public interface ComposerHandle {
}
