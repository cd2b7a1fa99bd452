package app.core;

// Stand-in for kotlin.jvm.internal.CallableReference (renamed): a reference to a function or property
// with its bound receiver, owner class, name and JVM signature. Without kotlin-reflect the reflected
// callable is the reference itself.
public abstract class CallableReferenceBase extends ReadablePropertyReference implements ReflectedCallable {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean syntheticJavaProperty;

    public CallableReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.syntheticJavaProperty = (flags & 2) == 2;
    }

    public ReflectedCallable getReflected() {
        return this;
    }
}
