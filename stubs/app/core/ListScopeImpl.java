package app.core;

// Stand-in for Compose foundation's LazyListIntervalContent: the item intervals a LazyColumn's
// content adds.
public final class ListScopeImpl implements ListBuilderScope {
    public final IntervalList intervals = new IntervalList();
}
