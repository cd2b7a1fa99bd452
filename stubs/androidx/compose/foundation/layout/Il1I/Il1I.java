package androidx.compose.foundation.layout.Il1I;

import androidx.compose.foundation.layout.FillElement;
import app.core.ComposeModifier;

// Stand-in for Compose foundation's obfuscated BoxScope instance functions.
public final class Il1I {
    private Il1I() {
    }

    /** matchParentSize() */
    public static ComposeModifier l1Il() {
        return new FillElement(true, true);
    }
}
