package app.core;

// Stand-in for Compose's Composer interface as the expanded code names it (ComposerScope); ComposeState is the
// composer.
public interface ComposerScope {
}
