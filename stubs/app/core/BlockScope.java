package app.core;

// Stand-in for Compose's SkippableUpdater receiver (renamed): what a layout node's modifier content
// receives as its first argument.
public interface BlockScope {
}
