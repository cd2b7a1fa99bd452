package app.core;

/** Stand-in for Compose's text handle kinds (the cursor handle and the selection state). */
public enum HandleKind {
    Selection, Cursor
}
