package app.core;

// Stand-in for kotlin.jvm.functions.Function2 (renamed): a function of two arguments.
public interface Function2Type {
    Object invoke(Object arg1, Object arg2);
}
