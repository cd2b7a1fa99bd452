package app.core;

// Stand-in for kotlin.jvm.functions.Function3 (renamed): a function of three arguments.
public interface Function3Type {
    Object invoke(Object arg1, Object arg2, Object arg3);
}
