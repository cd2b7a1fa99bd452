package androidx.compose.foundation.layout;

import app.core.ComposeModifier;
import app.core.ModifierElement;
import app.core.UiModifier;

// Stand-in for Compose foundation's size modifiers (SizeKt). Sizes are in dp.
public final class SizeKt {
    /** fillMaxSize() */
    public static final FillElement FILL_MAX_SIZE = new FillElement(true, true);

    private SizeKt() {
    }

    /** height(dp) */
    public static ComposeModifier height(UiModifier modifier, float height) {
        return new ModifierElement(modifier, ModifierElement.HEIGHT, height, 0, 0, 0, null, null);
    }

    /** fillMaxWidth(fraction); the fraction is carried, the width fills. */
    public static ComposeModifier fillMaxWidth(UiModifier modifier, float fraction) {
        return new ModifierElement(modifier, ModifierElement.FILL_WIDTH, fraction, 0, 0, 0, null, null);
    }

    /** fillMaxWidth() */
    public static ComposeModifier fillMaxWidth(UiModifier modifier) {
        return fillMaxWidth(modifier, 1.0F);
    }

    /** heightIn(min, max); bit 0 of the mask defaults min, bit 1 max (both unspecified). */
    public static ComposeModifier heightIn(UiModifier modifier, float min, float max, int mask) {
        return new ModifierElement(modifier, ModifierElement.MIN_HEIGHT, (mask & 1) != 0 ? 0 : min, (mask & 2) != 0 ? Float.NaN : max, 0, 0, null, null);
    }

    /** size(width, height) */
    public static ComposeModifier size(UiModifier modifier, float width, float height) {
        return new ModifierElement(modifier, ModifierElement.SIZE, width, height, 0, 0, null, null);
    }

    /** size(dp) */
    public static ComposeModifier size(UiModifier modifier, float size) {
        return size(modifier, size, size);
    }

    /** wrapContentSize() with its default centre alignment. */
    public static ComposeModifier wrapContentSize(UiModifier modifier) {
        return new ModifierElement(modifier, ModifierElement.CENTER, 0, 0, 0, 0, null, null);
    }
}
