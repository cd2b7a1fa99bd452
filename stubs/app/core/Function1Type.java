package app.core;

// Stand-in for kotlin.jvm.functions.Function1 (renamed): a function of one argument.
public interface Function1Type {
    Object invoke(Object arg);
}
