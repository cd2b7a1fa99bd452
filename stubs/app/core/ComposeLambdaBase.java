package app.core;

// Stand-in for kotlin.jvm.internal.Lambda (renamed): the base of the compiled lambda classes, which
// records how many arguments the lambda takes.
public abstract class ComposeLambdaBase {
    public final int arity;

    public ComposeLambdaBase(int arity) {
        this.arity = arity;
    }
}
