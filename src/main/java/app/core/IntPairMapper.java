/*
 * Two-argument function that ignores its scope argument and turns a Measured into a list holding
 * its position index, then its offset, both read as ints.
 */
package app.core;

public final class IntPairMapper extends ComposeLambdaBase implements Function2Type {
    public static final IntPairMapper INSTANCE = new IntPairMapper(2);

    public IntPairMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value, Object other) {
        Scope scope = (Scope) value;
        Measured measured = (Measured) other;
        return BitOps.listOf(new Integer[]{measured.position.index.getIntValue(), measured.position.offset.getIntValue()});
    }
}
