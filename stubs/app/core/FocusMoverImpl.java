package app.core;

import android.view.View;

/**
 * Stand-in for Compose's FocusOwnerImpl: moves focus among the views under a root. Directions are
 * Compose's FocusDirection values: 1 next, 2 previous, 3 left, 4 right, 5 up, 6 down.
 */
public final class FocusMoverImpl implements FocusMover {
    public final View root;

    public FocusMoverImpl(View root) {
        this.root = root;
    }

    /** True when another view took focus. */
    public boolean moveFocus(int direction) {
        int viewDirection;
        switch (direction) {
            case 1: viewDirection = View.FOCUS_FORWARD; break;
            case 2: viewDirection = View.FOCUS_BACKWARD; break;
            case 3: viewDirection = View.FOCUS_LEFT; break;
            case 4: viewDirection = View.FOCUS_RIGHT; break;
            case 5: viewDirection = View.FOCUS_UP; break;
            case 6: viewDirection = View.FOCUS_DOWN; break;
            default: return false;
        }
        View focused = this.root.findFocus();
        if (focused == null) {
            return false;
        }
        View next = focused.focusSearch(viewDirection);
        return next != null && next != focused && next.requestFocus(viewDirection);
    }
}
