package androidx.compose.foundation;

import app.core.ComposeModifier;
import app.core.ComposeNodes;
import app.core.ComposeState;
import app.core.ModifierElement;
import app.core.ScrollPosition;
import app.core.UiModifier;
import app.core.UiNode;

// Stand-in for Compose foundation's background, border, clickable, scroll and Image
// functions. Colours, brushes and shapes are carried; clicks and scrolling act on the Views.
public final class FoundationKt {
    private FoundationKt() {
    }

    /** background(color, shape) */
    public static ComposeModifier background(UiModifier modifier, long color, Object shape) {
        return new ModifierElement(modifier, ModifierElement.BACKGROUND, 1.0F, 0, 0, 0, color, shape);
    }

    /** background(brush, shape, alpha) with the alpha at its default 1; bit 1 defaults the shape (rectangle). */
    public static ComposeModifier background(UiModifier modifier, Object brush, Object shape, int mask) {
        return new ModifierElement(modifier, ModifierElement.BACKGROUND, 1.0F, 0, 0, 0, brush, (mask & 2) != 0 ? null : shape);
    }

    /** background(brush, shape, alpha) with the alpha first. */
    public static ComposeModifier background(float alpha, UiModifier modifier, Object brush, Object shape) {
        return new ModifierElement(modifier, ModifierElement.BACKGROUND, alpha, 0, 0, 0, brush, shape);
    }

    /** border(width, color, shape) */
    public static ComposeModifier border(UiModifier modifier, float width, long color, Object shape) {
        return new ModifierElement(modifier, ModifierElement.BORDER, width, 0, 0, 0, color, shape);
    }

    /** clickable(enabled, onClickLabel, role, onClick); bit 0 of the mask defaults enabled to true. */
    public static ComposeModifier clickable(UiModifier modifier, boolean enabled, Object onClick, int mask) {
        return new ModifierElement(modifier, ModifierElement.CLICK, (mask & 1) != 0 || enabled ? 1 : 0, 0, 0, 0, onClick, null);
    }

    /** clickable(interactionSource, indication, enabled, onClickLabel, role, onClick); bit 2 defaults enabled to true. */
    public static ComposeModifier clickable(UiModifier modifier, Object interactionSource, boolean enabled, Object onClick, int mask) {
        return new ModifierElement(modifier, ModifierElement.CLICK, (mask & 4) != 0 || enabled ? 1 : 0, 0, 0, 0, onClick, interactionSource);
    }

    /** verticalScroll(state) */
    public static ComposeModifier verticalScroll(UiModifier modifier, ScrollPosition state) {
        return new ModifierElement(modifier, ModifierElement.SCROLL, 0, 0, 0, 0, state, null);
    }

    /** rememberScrollState() */
    public static ScrollPosition rememberScrollState(ComposeState composer) {
        composer.startReplaceGroup(-1464256199);
        Object remembered = composer.rememberedValue();
        if (!(remembered instanceof ScrollPosition)) {
            remembered = new ScrollPosition(0);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup(false);
        return (ScrollPosition) remembered;
    }

    /** Image(painter, contentDescription, modifier) */
    public static void Image(Object painter, String contentDescription, UiModifier modifier, ComposeState composer, int changed) {
        UiNode node = ComposeNodes.leaf(composer, UiNode.IMAGE, modifier);
        node.image = painter;
        node.text = contentDescription;
    }

    /** CornerRadius(x, y).shrink(value): both radii less value, not below 0 (x, y packed as float bits). */
    public static long shrink(float value, long radius) {
        float x = Math.max(0, Float.intBitsToFloat((int) (radius >>> 32)) - value);
        float y = Math.max(0, Float.intBitsToFloat((int) radius) - value);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
