package androidx.compose.ui.draw;

import app.core.ComposeModifier;
import app.core.ModifierElement;
import app.core.UiModifier;

// Stand-in for Compose UI's obfuscated alpha and clip modifiers; both are carried, not drawn.
public final class Il1I {
    private Il1I() {
    }

    /** alpha(value) */
    public static ComposeModifier Il1I(UiModifier modifier, float alpha) {
        return new ModifierElement(modifier, ModifierElement.ALPHA, alpha, 0, 0, 0, null, null);
    }

    /** clip(shape) */
    public static ComposeModifier l1Il(UiModifier modifier, Object shape) {
        return new ModifierElement(modifier, ModifierElement.CLIP, 0, 0, 0, 0, shape, null);
    }
}
