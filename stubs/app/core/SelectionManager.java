package app.core;

/** Stand-in for Compose's TextFieldSelectionManager as key handling uses it: the handle being dragged. */
public final class SelectionManager {
    public HandleKind handle;

    public void setHandle(HandleKind handle) {
        this.handle = handle;
    }
}
