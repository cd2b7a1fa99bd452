/*
 * Two-argument function that ignores its scope argument and turns an AnimatedScrollItem into a
 * two-element list: its current offset as an int, then whether its orientation is Vertical.
 */
package app.core;

public final class OrientationMapper extends ComposeLambdaBase implements Function2Type {
    public static final OrientationMapper INSTANCE = new OrientationMapper(2);

    public OrientationMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value, Object other) {
        Scope scope = (Scope) value;
        AnimatedScrollItem item = (AnimatedScrollItem) other;
        return BitOps.listOf((int) item.positionAnim.getFloatValue(), ((ScrollAxis) item.scrollState.getValue()) == ScrollAxis.Vertical);
    }
}
