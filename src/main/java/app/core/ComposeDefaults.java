package app.core;

import androidx.compose.foundation.layout.SizeKt;

/** The sign-in screen's full-screen waiting state while the saved licence is checked. */
public final class ComposeDefaults {

    private ComposeDefaults() {
    }

    /** Mask bit 0 defaults the modifier. */
    public static void renderLoading(UiModifier modifier, ComposeState composer, int changed, int mask) {
        UiModifier base = (mask & 1) != 0 || modifier == null ? Modifier.INSTANCE : modifier;
        ComposeNodes.open(composer, UiNode.BOX, SizeKt.FILL_MAX_SIZE.then(base));
        Checks.label(composer, UiNode.TEXT, SizeKt.wrapContentSize(Modifier.INSTANCE), "正在验证本机授权…",
                Palette.textSecondary, 13, 400);
        ComposeNodes.close(composer);
    }
}
