package app.core;

/** Stand-in for Compose's ScrollScope of a scrollable: where scroll deltas are consumed. */
public final class ScrollScopeImpl {
}
