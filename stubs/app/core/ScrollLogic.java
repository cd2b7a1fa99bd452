package app.core;

/**
 * Stand-in for Compose's ScrollingLogic: a delta along the scroll axis goes to scrollBy (Float in,
 * consumed Float out); the consumed part comes back as an offset on that axis.
 */
public final class ScrollLogic {
    public final boolean vertical;
    public final boolean reverseDirection;
    public final Function1Type scrollBy;

    public ScrollLogic(boolean vertical, boolean reverseDirection, Function1Type scrollBy) {
        this.vertical = vertical;
        this.reverseDirection = reverseDirection;
        this.scrollBy = scrollBy;
    }

    public long dispatchScroll(ScrollScopeImpl scope, long delta, int source) {
        float amount = this.vertical ? OffsetValue.y(delta) : OffsetValue.x(delta);
        float consumed = ((Number) this.scrollBy.invoke(amount)).floatValue();
        return this.vertical ? OffsetUtil.pack(0.0f, consumed) : OffsetUtil.pack(consumed, 0.0f);
    }
}
