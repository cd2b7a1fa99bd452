package androidx.compose.ui.platform;

import android.content.Context;
import app.core.ComposeOwnerView;
import app.core.OffsetUtil;
import app.core.OffsetValue;
import app.core.ScreenPositionMapper;

/**
 * Stand-in for Compose's AndroidComposeView: the view that hosts composed content; here only its
 * screen/local position mapping, from the view's location on screen; it is the ComposeOwnerView
 * that Wrapper_androidKt.setContent puts into an AbstractComposeView.
 */
public class AndroidComposeView extends ComposeOwnerView implements ScreenPositionMapper {
    public AndroidComposeView(Context context) {
        super(context);
    }

    /** screenToLocal: a packed screen position made relative to this view. */
    public long screenToLocal(long positionOnScreen) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return OffsetUtil.pack(OffsetValue.x(positionOnScreen) - location[0], OffsetValue.y(positionOnScreen) - location[1]);
    }

    /** localToScreen: a packed position in this view made absolute on screen. */
    public long localToScreen(long localPosition) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return OffsetUtil.pack(OffsetValue.x(localPosition) + location[0], OffsetValue.y(localPosition) + location[1]);
    }
}
