package app.core;

// Stand-in for Compose UI's Dp value class.
public final class DpValue {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }
}
