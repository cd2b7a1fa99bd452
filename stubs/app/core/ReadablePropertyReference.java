package app.core;

// Stand-in for the renamed part of kotlin.jvm.internal.PropertyReference that checks a reflection
// implementation is present before a reference is read.
public abstract class ReadablePropertyReference {
    public abstract void checkReflection();
}
