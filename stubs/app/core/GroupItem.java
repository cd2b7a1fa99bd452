package app.core;

/** Stand-in for Compose's CompositionGroup: one group of the composition data. */
public interface GroupItem {
}
