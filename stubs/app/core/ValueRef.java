package app.core;

/** Stand-in for kotlin.jvm.internal.Ref.ObjectRef: a mutable box shared with a lambda. */
public final class ValueRef {
    public Object value;
}
