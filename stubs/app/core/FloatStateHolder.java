package app.core;

// Stand-in for Compose's MutableFloatState (renamed): a float state, recomposing its readers on change.
public final class FloatStateHolder implements MutableValue {
    private final SnapshotState state;

    public FloatStateHolder(float value) {
        this.state = new SnapshotState(value, SnapshotPolicy.DEFAULT);
    }

    public float getFloatValue() {
        return (Float) state.getValue();
    }

    public void setFloatValue(float value) {
        state.setValue(value);
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(((Number) value).floatValue());
    }
}
