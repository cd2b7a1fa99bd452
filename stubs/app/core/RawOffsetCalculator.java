package app.core;

import android.view.MotionEvent;

/** Stand-in for Compose's MotionEventHelper (API 29+): a pointer's raw screen position, packed. */
public final class RawOffsetCalculator {
    public static final RawOffsetCalculator INSTANCE = new RawOffsetCalculator();

    private RawOffsetCalculator() {
    }

    public long packRawOffset(MotionEvent event, int index) {
        return OffsetUtil.pack(event.getRawX(index), event.getRawY(index));
    }
}
