package app.core;

/** Stand-in for Compose's EditProcessor: the editing buffer edit commands apply to. */
public final class EditProcessor {
    public SelectionState buffer;
}
