package app.core;

import android.content.Context;
import android.widget.FrameLayout;

// Stand-in for Compose's Owner view (AndroidComposeView's role, renamed): the child of an
// AbstractComposeView that a composition's Views are bound into.
public class ComposeOwnerView extends FrameLayout {
    public boolean showLayoutBounds;

    public ComposeOwnerView(Context context) {
        super(context);
        setClipChildren(false);
    }

    public void setShowLayoutBounds(boolean showLayoutBounds) {
        this.showLayoutBounds = showLayoutBounds;
    }
}
