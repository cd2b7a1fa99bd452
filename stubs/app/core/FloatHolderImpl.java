package app.core;

/** Stand-in for Compose's float State: a float value as a FloatHolder (an animation's current value). */
public final class FloatHolderImpl implements FloatHolder {
    public float value;

    public float getValue() {
        return this.value;
    }
}
