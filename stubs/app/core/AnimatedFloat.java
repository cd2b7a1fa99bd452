package app.core;

// Stand-in for the State an animate*AsState call returns. Animations jump to their target, so the
// value is the target of this pass: a Float, a DpValue or a ColorValue.
public final class AnimatedFloat implements MarkerBase {
    private final Object value;

    public AnimatedFloat(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
