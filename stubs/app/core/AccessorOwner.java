package app.core;

/** Stand-in for Compose's AlignmentLinesOwner: the node whose alignment lines are read. */
public interface AccessorOwner {
}
