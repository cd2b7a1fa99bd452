/*
 * One-argument function that ignores its input and always returns the unit value, shared through
 * INSTANCE.
 */
package app.core;

public final class UnitLambda2 extends ComposeLambdaBase implements Function1Type {
    public static final UnitLambda2 INSTANCE = new UnitLambda2(1);

    @Override
    public final Object invoke(Object value) {
        return UnitValue.INSTANCE;
    }

    public UnitLambda2(int arity) {
        super(arity);
    }
}
