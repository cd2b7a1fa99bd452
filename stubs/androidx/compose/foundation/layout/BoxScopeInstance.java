package androidx.compose.foundation.layout;

import app.core.ComposeModifier;

// Stand-in for Compose foundation's BoxScope instance functions.
public final class BoxScopeInstance {
    private BoxScopeInstance() {
    }

    /** matchParentSize() */
    public static ComposeModifier matchParentSize() {
        return new FillElement(true, true);
    }
}
