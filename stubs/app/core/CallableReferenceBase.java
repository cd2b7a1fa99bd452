package app.core;

// Stand-in for kotlin.jvm.internal.CallableReference (renamed): a reference to a function or property
// (receiver, owner class, name and JVM signature are not needed here; flag 2 marks a synthetic Java
// property). Without kotlin-reflect the reflected callable is the reference itself.
public abstract class CallableReferenceBase extends ReadablePropertyReference implements ReflectedCallable {
    public final boolean syntheticJavaProperty;

    public CallableReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        this.syntheticJavaProperty = (flags & 2) == 2;
    }

    public ReflectedCallable getReflected() {
        return this;
    }
}
