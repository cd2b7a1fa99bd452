package app.core;

// Stand-in for Compose material's Icon(painter/imageVector, contentDescription, modifier, tint).
public final class IconView {
    private IconView() {
    }

    /** Mask bit 2 defaults the modifier, bit 3 the tint (the current content colour: none here). */
    public static void icon(IconPainter painter, String contentDescription, UiModifier modifier, long tint, ComposeState composer,
            int changed, int mask) {
        UiNode node = ComposeNodes.leaf(composer, UiNode.IMAGE, (mask & 4) != 0 ? null : modifier);
        node.image = painter;
        node.text = contentDescription;
        node.tint = (mask & 8) != 0 ? 0 : tint;
    }
}
