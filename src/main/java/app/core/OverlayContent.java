/*
 * The floating window's content: the status text from the host's contentState as one line in a
 * dark pill. Reading the state during composition makes every new text recompose the window.
 */
package app.core;

import androidx.compose.foundation.FoundationKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.draw.DrawKt;

public final class OverlayContent extends ComposeLambdaBase implements Function2Type {
    public final OverlayWindowHost host;

    public OverlayContent(OverlayWindowHost host, int variant) {
        super(2);
        this.host = host;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposeState composer = (ComposeState) p1;
        int changed = ((Number) p2).intValue();
        if ((changed & 11) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        String text = (String) host.contentState.getValue();
        // Clipped to a pill, filled at 80% of the screens' dark background, padded 12 by 6.
        UiModifier pill = PaddingKt.padding(FoundationKt.background(
                DrawKt.clip(ModifierCompanion.instance, ShapeDefaults.pill), 0xCC081418L,
                ComposeSupport.rectangleShape), 12, 6);
        // Mask 118768: everything but the text, modifier, colour, size, soft wrap and max lines
        // takes its default.
        Texts.text(text, pill, 0xFFF3F1EBL, Checks.sp(13), null, null, null, 0L, null, null, 0L, 0, true, 1, 1,
                null, null, composer, 0, 0, 118768);
        return UnitValue.INSTANCE;
    }
}
