package app.core;

// Stand-in for Compose's Recomposer.State (renamed), in Compose's order.
public enum RecomposerPhase {
    ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork
}
