package app.core;

// Stand-in for a renamed source that LaunchPairContinuation loads and observes (only named as a type).
public interface Repository {
}
