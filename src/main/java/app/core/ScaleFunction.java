/*
 * One-argument function that multiplies an int by factor and divides it by a kind-specific
 * divisor: factor/2, -factor/3, factor/16, or -factor/20 for any other kind. invoke unboxes any
 * Number to int and calls compute for every kind. Multiplication comes first and division
 * truncates toward zero, so factor 10, value 7 and kind 1 give -70 / 3 = -23.
 */
package app.core;

public final class ScaleFunction extends ComposeLambdaBase implements Function1Type {
    public final int kind;
    public final int factor;

    public ScaleFunction(int factor, int kind) {
        super(1);
        this.kind = kind;
        this.factor = factor;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.kind) {
            case 0:
                return this.compute(((Number)value).intValue());
            case 1:
                return this.compute(((Number)value).intValue());
            case 2:
                return this.compute(((Number)value).intValue());
            default:
                return this.compute(((Number)value).intValue());
        }
    }

    public final Integer compute(int value) {
        switch(this.kind) {
            case 0:
                return Integer.valueOf(this.factor * value / 2);
            case 1:
                return Integer.valueOf((0 - this.factor) * value / 3);
            case 2:
                return Integer.valueOf(this.factor * value / 16);
            default:
                return Integer.valueOf((0 - this.factor) * value / 20);
        }
    }
}
