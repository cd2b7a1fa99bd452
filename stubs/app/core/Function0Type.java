package app.core;

// Stand-in for kotlin.jvm.functions.Function0 (renamed): a function of no arguments.
public interface Function0Type {
    Object invoke();
}
