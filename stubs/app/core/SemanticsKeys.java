package app.core;

/** Stand-in for Compose's semantics property keys that the orphan copies set. */
public final class SemanticsKeys {
    public static final String HANDLE_INFO = "SelectionHandleInfo";

    private SemanticsKeys() {
    }
}
