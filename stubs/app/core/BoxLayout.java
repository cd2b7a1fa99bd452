package app.core;

// Stand-in for Compose foundation's Box: its measure policy and the content-less Box(modifier).
public final class BoxLayout {
    private BoxLayout() {
    }

    public static LayoutPolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints, ComposeState composer) {
        return new LayoutPolicy(UiNode.BOX, alignment.gravity, null);
    }

    /** Box(modifier) with no content (a divider, a dot, the switch knob). */
    public static void divider(UiModifier modifier, ComposeState composer, int changed) {
        ComposeNodes.leaf(composer, UiNode.SPACER, modifier);
    }

    public static void emptyBox(UiModifier modifier, ComposeState composer, int changed) {
        divider(modifier, composer, changed);
    }
}
