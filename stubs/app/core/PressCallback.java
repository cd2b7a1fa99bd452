package app.core;

/** Stand-in for a tap callback: called with the packed position of a completed press. */
public interface PressCallback extends Function1Type {
}
