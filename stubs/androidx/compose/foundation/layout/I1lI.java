package androidx.compose.foundation.layout;

import app.core.ComposeModifier;
import app.core.ModifierElement;
import app.core.UiModifier;

// Stand-in for Compose foundation's obfuscated size modifiers (SizeKt). Sizes are in dp.
public final class I1lI {
    /** fillMaxSize() */
    public static final FillElement I1lI = new FillElement(true, true);

    private I1lI() {
    }

    /** height(dp) */
    public static ComposeModifier I1lI(UiModifier modifier, float height) {
        return new ModifierElement(modifier, ModifierElement.HEIGHT, height, 0, 0, 0, null, null);
    }

    /** fillMaxWidth(fraction); the fraction is carried, the width fills. */
    public static ComposeModifier Il1I(UiModifier modifier, float fraction) {
        return new ModifierElement(modifier, ModifierElement.FILL_WIDTH, fraction, 0, 0, 0, null, null);
    }

    /** fillMaxWidth() */
    public static ComposeModifier l1Il(UiModifier modifier) {
        return Il1I(modifier, 1.0F);
    }

    /** heightIn(min, max); bit 0 of the mask defaults min, bit 1 max (both unspecified). */
    public static ComposeModifier IIl1(UiModifier modifier, float min, float max, int mask) {
        return new ModifierElement(modifier, ModifierElement.MIN_HEIGHT, (mask & 1) != 0 ? 0 : min, (mask & 2) != 0 ? Float.NaN : max, 0, 0, null, null);
    }

    /** size(width, height) */
    public static ComposeModifier IlI1(UiModifier modifier, float width, float height) {
        return new ModifierElement(modifier, ModifierElement.SIZE, width, height, 0, 0, null, null);
    }

    /** size(dp) */
    public static ComposeModifier lIl1(UiModifier modifier, float size) {
        return IlI1(modifier, size, size);
    }

    /** wrapContentSize() with its default centre alignment. */
    public static ComposeModifier ll1I(UiModifier modifier) {
        return new ModifierElement(modifier, ModifierElement.CENTER, 0, 0, 0, 0, null, null);
    }
}
