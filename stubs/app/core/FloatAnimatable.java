package app.core;

// Stand-in for Compose animation's Animatable(Float): snapTo and animateTo set the value at once.
public final class FloatAnimatable {
    private volatile float value;

    public FloatAnimatable(float initial) {
        this.value = initial;
    }

    public Number currentValue() {
        return value;
    }

    public Object snapTo(float target) {
        value = target;
        return UnitValue.INSTANCE;
    }

    public Object animateTo(float target) {
        return snapTo(target);
    }
}
