package app.core;

import android.view.MotionEvent;
import java.util.List;

/** Stand-in for Compose's PointerInputEvent: the pointer changes made from one MotionEvent. */
public final class PointerInput {
    public final List<PointerChange> pointers;
    public final MotionEvent motionEvent;

    public PointerInput(List pointers, MotionEvent motionEvent) {
        this.pointers = pointers;
        this.motionEvent = motionEvent;
    }
}
