/*
 * One-argument function that ignores its input and always returns the unit value, shared through
 * INSTANCE.
 */
package app.core;

public final class NoOpLambda extends ComposeLambdaBase implements Function1Type {
    public static final NoOpLambda INSTANCE = new NoOpLambda(1);

    @Override
    public final Object invoke(Object value) {
        return UnitValue.INSTANCE;
    }

    public NoOpLambda(int arity) {
        super(arity);
    }
}
