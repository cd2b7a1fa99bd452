package app.core;

/** Stand-in for Compose's Recomposer.State (the state TaggedLambda's cleanup sets). */
public enum RunState {
    ShutDown
}
