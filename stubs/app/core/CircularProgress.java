package app.core;

// Stand-in for Compose material's CircularProgressIndicator(); an empty leaf (animations are not drawn).
public final class CircularProgress {
    private CircularProgress() {
    }

    /** Mask bit 0 defaults the modifier. */
    public static void show(UiModifier modifier, ComposeState composer, int changed, int mask) {
        ComposeNodes.leaf(composer, UiNode.SPACER, (mask & 1) != 0 ? null : modifier);
    }
}
