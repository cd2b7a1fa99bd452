package app.core;

// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (renamed).
public final class MutableRef {
    public Object value;
}
