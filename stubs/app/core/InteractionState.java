package app.core;

/** Stand-in for the interaction source argument of a basic text field. */
public class InteractionState {
}
