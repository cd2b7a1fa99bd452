package app.core;

/** Stand-in for the value provider a SavedStateStore registers (SaveableStateRegistry's provider). */
public interface ValueProvider {
}
