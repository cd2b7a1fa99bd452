package app.core;

/** Stand-in for a scroll delta gathered until the next frame hands it on. */
public final class DeltaAccumulator {
    public float pendingDelta;
}
