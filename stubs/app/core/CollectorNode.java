package app.core;

// Stand-in for a renamed value a ContinuationState frame keeps across its suspension (only named as a type).
public interface CollectorNode {
}
