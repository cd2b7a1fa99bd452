package androidx.compose.foundation.layout;

import app.core.ComposeModifier;
import app.core.ComposeNodes;
import app.core.ComposeState;
import app.core.ModifierElement;
import app.core.UiModifier;
import app.core.UiNode;

// Stand-in for Compose foundation's padding, offset, spacer and window-insets
// functions (PaddingKt, OffsetKt, SpacerKt, WindowInsetsPaddingKt). Values are in dp.
public final class PaddingKt {
    private PaddingKt() {
    }

    /** padding(start, top, end, bottom); every default is 0, so the mask changes nothing. */
    public static ComposeModifier padding(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        return new ModifierElement(modifier, ModifierElement.PADDING, start, top, end, bottom, null, null);
    }

    /** padding(horizontal, vertical); defaults are 0. */
    public static ComposeModifier padding(UiModifier modifier, float horizontal, float vertical, int mask) {
        return padding(modifier, (mask & 1) != 0 ? 0 : horizontal, (mask & 2) != 0 ? 0 : vertical);
    }

    /** padding(horizontal, vertical) */
    public static ComposeModifier padding(UiModifier modifier, float horizontal, float vertical) {
        return padding(modifier, horizontal, vertical, horizontal, vertical, 0);
    }

    /** padding(all) */
    public static ComposeModifier padding(UiModifier modifier, float all) {
        return padding(modifier, all, all, all, all, 0);
    }

    /** offset(x) */
    public static ComposeModifier offset(UiModifier modifier, float x) {
        return new ModifierElement(modifier, ModifierElement.OFFSET, x, 0, 0, 0, null, null);
    }

    /** Spacer(modifier): an empty leaf that only takes up the modifier's size. */
    public static void Spacer(UiModifier modifier, ComposeState composer) {
        ComposeNodes.leaf(composer, UiNode.SPACER, modifier);
    }

    /** statusBarsPadding(): the activities draw edge to edge, the insets are carried. */
    public static ComposeModifier statusBarsPadding(UiModifier modifier) {
        return new ModifierElement(modifier, ModifierElement.CARRIED, 0, 0, 0, 0, "statusBarsPadding", null);
    }

    /** navigationBarsPadding(), carried. */
    public static ComposeModifier navigationBarsPadding(UiModifier modifier) {
        return new ModifierElement(modifier, ModifierElement.CARRIED, 0, 0, 0, 0, "navigationBarsPadding", null);
    }

    /** imePadding(), carried. */
    public static ComposeModifier imePadding(UiModifier modifier) {
        return new ModifierElement(modifier, ModifierElement.CARRIED, 0, 0, 0, 0, "imePadding", null);
    }
}
