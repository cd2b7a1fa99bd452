package app.core;

/** Stand-in for the function an AccessibilityAction runs (returns whether it was handled). */
public interface ActionHandler {
}
