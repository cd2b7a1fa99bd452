/*
 * Holds two fill flags and no fill fraction.
 */
package androidx.compose.foundation.layout;

import app.core.ComposeModifier;

// Stand-in for Compose foundation's FillElement: fillMaxWidth/fillMaxHeight/fillMaxSize.
public final class FillElement implements ComposeModifier {
    public final boolean width;
    public final boolean height;

    public FillElement(boolean width, boolean height) {
        this.width = width;
        this.height = height;
    }
}
