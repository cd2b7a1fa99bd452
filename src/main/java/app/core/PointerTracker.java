/*
 * Converts Android MotionEvents into a PointerInput that holds one PointerChange per pointer in
 * the event. Platform pointer ids, which Android reuses, are mapped to ever-increasing long ids in
 * pointerIds, and canHover flags pointers (mouse or hovering) whose id must outlive an up
 * event. The tool type and source of the last single-pointer event are kept so that a device
 * switch resets both maps. Each call clears and refills the shared changes list, then prunes ids
 * of pointers no longer present.
 */
package app.core;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;

public final class PointerTracker {

    public final SparseLongArray pointerIds = new SparseLongArray();
    /**
     * Never reset, so a platform id that comes back after a release or cancel maps to a new long
     * id.
     */
    public long nextId;
    public final SparseBooleanArray canHover = new SparseBooleanArray();
    public int toolType = -1;
    public int source = -1;
    public final ArrayList changes = new ArrayList();

    public final PointerInput convert(MotionEvent motionEvent, ScreenPositionMapper positionMapper) {
        int firstAction = motionEvent.getActionMasked();
        // ACTION_CANCEL (3) drops all mappings and yields no input.
        if (firstAction == MotionEvent.ACTION_CANCEL) {
            this.pointerIds.clear();
            this.canHover.clear();
            return null;
        }
        if (motionEvent.getPointerCount() == 1) {
            int toolType = motionEvent.getToolType(0);
            int source = motionEvent.getSource();
            // A change of tool or input source on a single-pointer event, for example from finger
            // to mouse, forgets all earlier pointers.
            if (toolType != this.toolType || source != this.source) {
                this.toolType = toolType;
                this.source = source;
                this.canHover.clear();
                this.pointerIds.clear();
            }
        }
        int actionMasked = motionEvent.getActionMasked();
        // ACTION_DOWN (0) and ACTION_POINTER_DOWN (5) give the new pointer an id, and a mouse
        // (tool type 3) is also flagged so its id survives the up event.
        if (actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            int actionIndex = motionEvent.getActionIndex();
            int pointerId = motionEvent.getPointerId(actionIndex);
            if (this.pointerIds.indexOfKey(pointerId) < 0) {
                long assignedId = this.nextId;
                this.nextId = 1 + assignedId;
                this.pointerIds.put(pointerId, assignedId);
                if (motionEvent.getToolType(actionIndex) == MotionEvent.TOOL_TYPE_MOUSE) {
                    this.canHover.put(pointerId, true);
                }
            }
        } else if (actionMasked == MotionEvent.ACTION_HOVER_ENTER) {
            int hoverPointerId = motionEvent.getPointerId(0);
            if (this.pointerIds.indexOfKey(hoverPointerId) < 0) {
                this.pointerIds.put(hoverPointerId, this.nextId);
                this.nextId++;
            }
        }
        // HOVER_EXIT, HOVER_MOVE and HOVER_ENTER count as hover, and 8 is ACTION_SCROLL; a
        // hovering pointer is flagged as well.
        boolean hover = firstAction == MotionEvent.ACTION_HOVER_EXIT || firstAction == MotionEvent.ACTION_HOVER_MOVE || firstAction == MotionEvent.ACTION_HOVER_ENTER;
        boolean scroll = firstAction == MotionEvent.ACTION_SCROLL;
        if (hover) {
            this.canHover.put(motionEvent.getPointerId(motionEvent.getActionIndex()), true);
        }
        // Index of the pointer being lifted: 0 for ACTION_UP, the action index for
        // ACTION_POINTER_UP, and otherwise -1 so no pointer is lifted.
        int upIndex = firstAction != MotionEvent.ACTION_UP ? firstAction != MotionEvent.ACTION_POINTER_UP ? -1 : motionEvent.getActionIndex() : 0;
        this.changes.clear();
        int pointerCount = motionEvent.getPointerCount();
        for (int index = 0; index < pointerCount; index++) {
            // Hover events never count as pressed, the lifting pointer reports up, and a scroll
            // counts as pressed only while a mouse button is held; a wheel scroll with no buttons
            // gives down false.
            boolean down = !hover && index != upIndex && (!scroll || motionEvent.getButtonState() != 0);
            int pointerId = motionEvent.getPointerId(index);
            int indexOfKey = this.pointerIds.indexOfKey(pointerId);
            long id;
            if (indexOfKey >= 0) {
                id = this.pointerIds.valueAt(indexOfKey);
            } else {
                id = this.nextId;
                this.nextId = id + 1L;
                this.pointerIds.put(pointerId, id);
            }
            float pressure = motionEvent.getPressure(index);
            long position = OffsetUtil.pack(motionEvent.getX(index), motionEvent.getY(index));
            long originalPosition = OffsetValue.copyDefault(position, 3);
            long rawPosition;
            // The first pointer uses the event's raw screen coordinates; on API 29 and later the
            // other pointers use their own raw offsets, and both are mapped through screenToLocal, while
            // older versions derive the raw position from the local one through localToScreen.
            if (index == 0) {
                rawPosition = OffsetUtil.pack(motionEvent.getRawX(), motionEvent.getRawY());
                position = ((AndroidComposeView) positionMapper).screenToLocal(rawPosition);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                rawPosition = RawOffsetCalculator.INSTANCE.packRawOffset(motionEvent, index);
                position = ((AndroidComposeView) positionMapper).screenToLocal(rawPosition);
            } else {
                rawPosition = ((AndroidComposeView) positionMapper).localToScreen(position);
            }
            // finger and mouse keep their codes, stylus and mouse-like tools swap (2 <-> 3)
            int pointerToolType = motionEvent.getToolType(index);
            int type;
            if (pointerToolType == MotionEvent.TOOL_TYPE_UNKNOWN) {
                type = 0;
            } else if (pointerToolType == MotionEvent.TOOL_TYPE_FINGER) {
                type = 1;
            } else if (pointerToolType == MotionEvent.TOOL_TYPE_STYLUS) {
                type = 3;
            } else if (pointerToolType == MotionEvent.TOOL_TYPE_MOUSE) {
                type = 2;
            } else if (pointerToolType == MotionEvent.TOOL_TYPE_ERASER) {
                type = 4;
            } else {
                type = 0;
            }
            int historySize = motionEvent.getHistorySize();
            ArrayList history = new ArrayList(historySize);
            int historyCount = motionEvent.getHistorySize();
            for (int step = 0; step < historyCount; step++) {
                float historicalX = motionEvent.getHistoricalX(index, step);
                float historicalY = motionEvent.getHistoricalY(index, step);
                // Historical samples with an infinite or NaN coordinate are dropped, so history
                // can hold fewer entries than getHistorySize.
                if (!Float.isInfinite(historicalX) && !Float.isNaN(historicalX) && !Float.isInfinite(historicalY)
                        && !Float.isNaN(historicalY)) {
                    long historicalPosition = OffsetUtil.pack(historicalX, historicalY);
                    long historicalEventTime = motionEvent.getHistoricalEventTime(step);
                    history.add(new HistoricalSample(historicalEventTime, historicalPosition, historicalPosition));
                }
            }
            long scrollDelta;
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_SCROLL) {
                // Axis 10 is horizontal and axis 9 vertical scroll; the vertical value is negated,
                // and adding 0.0F turns -0.0 into 0.0 when there is no vertical motion.
                scrollDelta = OffsetUtil.pack(motionEvent.getAxisValue(MotionEvent.AXIS_HSCROLL), -motionEvent.getAxisValue(MotionEvent.AXIS_VSCROLL) + 0.0F);
            } else {
                scrollDelta = OffsetValue.ZERO;
            }
            boolean pointerCanHover = this.canHover.get(motionEvent.getPointerId(index), false);
            long eventTime = motionEvent.getEventTime();
            this.changes.add(new PointerChange(id, eventTime, rawPosition, position, down, pressure, type, pointerCanHover, history, scrollDelta, originalPosition));
        }
        int lastAction = motionEvent.getActionMasked();
        // After an up, the released pointer's id is dropped unless it is flagged, so a mouse keeps
        // its id for hover events.
        if (lastAction == MotionEvent.ACTION_UP || lastAction == MotionEvent.ACTION_POINTER_UP) {
            int releasedId = motionEvent.getPointerId(motionEvent.getActionIndex());
            if (!this.canHover.get(releasedId, false)) {
                this.pointerIds.delete(releasedId);
                this.canHover.delete(releasedId);
            }
        }
        // When more ids are mapped than the event has pointers, stale ids are removed; the loop
        // runs backwards so removeAt does not shift entries not yet visited.
        if (this.pointerIds.size() > motionEvent.getPointerCount()) {
            for (int mapIndex = this.pointerIds.size() - 1; -1 < mapIndex; mapIndex--) {
                int mappedId = this.pointerIds.keyAt(mapIndex);
                int eventPointerCount = motionEvent.getPointerCount();
                int search = 0;
                while (true) {
                    if (search >= eventPointerCount) {
                        this.pointerIds.removeAt(mapIndex);
                        this.canHover.delete(mappedId);
                        break;
                    } else if (motionEvent.getPointerId(search) == mappedId) {
                        break;
                    } else {
                        search++;
                    }
                }
            }
        }
        motionEvent.getEventTime();
        // The changes list instance itself is passed on, and it is cleared again at the start of
        // the next convert call.
        return new PointerInput(this.changes, motionEvent);
    }
}
