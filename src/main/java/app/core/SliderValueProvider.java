/*
 * Supplies a float built from a PositionState's current index and offset, where each index step
 * counts as 500.
 */
package app.core;

public final class SliderValueProvider extends ComposeLambdaBase implements ConfigValue {
    public final int kind;
    public final FlaggedRef ref;

    public SliderValueProvider(FlaggedRef ref, int kind) {
        super(0);
        this.kind = kind;
        this.ref = ref;
    }

    @Override
    public final Object getValue() {
        switch (this.kind) {
            case 0:
                return computeValue();
            default:
                return computeValue();
        }
    }

    /**
     * Kind 0 returns index * 500 + offset, so index 2 with offset 30 gives 1030.0. Any other kind
     * adds 100 while the target is scrolling, giving 1130.0 for the same position, and otherwise
     * matches kind 0.
     */
    public final Float computeValue() {
        FlaggedRef ref = this.ref;
        switch (this.kind) {
            case 0: {
                PositionState state = ref.target;
                int offset = state.current.offset.getIntValue();
                return Float.valueOf((float) (state.current.index.getIntValue() * 500 + offset));
            }
            default: {
                boolean scrolling = ref.target.isScrolling();
                PositionState state = ref.target;
                float value;
                if (scrolling) {
                    int offset = state.current.offset.getIntValue();
                    value = (float) (state.current.index.getIntValue() * 500 + offset) + 100;
                } else {
                    int offset = state.current.offset.getIntValue();
                    value = state.current.index.getIntValue() * 500 + offset;
                }
                return Float.valueOf(value);
            }
        }
    }
}
