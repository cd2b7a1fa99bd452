package app.core;

// Stand-in for kotlin.coroutines.jvm.internal.CoroutineStackFrame (renamed): a frame of a suspended
// coroutine's call chain, for debugging.
public interface CoroutineStackFrame {
    CoroutineStackFrame getCallerFrame();

    StackTraceElement getStackTraceElement();
}
