package androidx.compose.ui.draw;

import app.core.ComposeModifier;
import app.core.ModifierElement;
import app.core.UiModifier;

// Stand-in for Compose UI's alpha and clip modifiers; both are carried, not drawn.
public final class DrawKt {
    private DrawKt() {
    }

    /** alpha(value) */
    public static ComposeModifier alpha(UiModifier modifier, float alpha) {
        return new ModifierElement(modifier, ModifierElement.ALPHA, alpha, 0, 0, 0, null, null);
    }

    /** clip(shape) */
    public static ComposeModifier clip(UiModifier modifier, Object shape) {
        return new ModifierElement(modifier, ModifierElement.CLIP, 0, 0, 0, 0, shape, null);
    }
}
