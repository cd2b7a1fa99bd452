package app.core;

/** Stand-in for kotlin.jvm.internal.Ref.ObjectRef holding an Awaiter. */
public final class AwaiterRef {
    public Object value;
}
