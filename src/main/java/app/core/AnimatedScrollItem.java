/*
 * Scroll position and scrollable size for a single item, kept in float state holders so that
 * changes are observable. placeItem records the scrollable range and, when the target rect has
 * moved, shifts the position just enough to show it, then clamps the position.
 */
package app.core;

public final class AnimatedScrollItem {
    /**
     * Saver built with OrientationMapper for saving and RestoreMapper for restoring.
     */
    public static final StateSaver SAVER;
    public static final PaddingSpec DEFAULT_PADDING = new PaddingSpec(20, 0);
    public final FloatStateHolder positionAnim;
    public final FloatStateHolder sizeAnim;
    public BoundsRect lastItemInfo;
    public long lastSize;
    public final StateRef scrollState;

    static {
        OrientationMapper saveMapper = OrientationMapper.INSTANCE;
        RestoreMapper restoreMapper = RestoreMapper.INSTANCE;
        SaveWrapper save = new SaveWrapper(saveMapper);
        TypeChecks.checkArity(1, restoreMapper);
        StateSaver defaultSaver = SaverDefaults.NONE;
        SAVER = new StateSaver(save, restoreMapper);
    }

    public AnimatedScrollItem(ScrollAxis axis, float initialPosition) {
        this.positionAnim = ComposeRuntime.floatStateOf(initialPosition);
        this.sizeAnim = ComposeRuntime.floatStateOf(0.0f);
        this.lastItemInfo = BoundsRect.ZERO;
        this.lastSize = TextRangeUtils.ZERO;
        this.scrollState = RuntimeHelpers.mutableStateOf(axis, EqualityPolicies.STRUCTURAL);
    }

    public final void placeItem(ScrollAxis axis, BoundsRect rect, int containerSize, int contentSize) {
        // The range contentSize - containerSize becomes both the stored size and the upper clamp
        // bound for the position.
        float range = (float) (contentSize - containerSize);
        this.sizeAnim.setFloatValue(range);
        BoundsRect previous = this.lastItemInfo;
        float previousLeft = previous.left;
        float start = rect.left;
        FloatStateHolder position = this.positionAnim;
        float top = rect.top;
        // The position is recomputed only when the rect's left or top differs from the last rect
        // handled, so placing the same rect again only reapplies the clamp.
        if (start != previousLeft || top != previous.top) {
            boolean vertical = axis == ScrollAxis.Vertical;
            if (vertical) {
                start = top;
            }
            float end = vertical ? rect.bottom : rect.right;
            float current = position.getFloatValue();
            float visibleEnd = ((float) containerSize) + current;
            float delta = 0.0f;
            // Scroll just enough to bring the item fully into view
            if (end > visibleEnd || (start < current && end - start > ((float) containerSize))) {
                delta = end - visibleEnd;
            } else if (start < current && end - start <= ((float) containerSize)) {
                delta = start - current;
            }
            position.setFloatValue(position.getFloatValue() + delta);
            this.lastItemInfo = rect;
        }
        position.setFloatValue(Checks.clamp(position.getFloatValue(), 0.0f, range));
    }
}
