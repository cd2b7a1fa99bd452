package app.core;

// Stand-in for Compose foundation's LazyListScope, the receiver of a LazyColumn's content.
public interface ListBuilderScope {
}
