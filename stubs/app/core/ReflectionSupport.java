package app.core;

// Stand-in for kotlin.jvm.internal.Reflection (renamed): its factory, here the one without
// kotlin-reflect.
public final class ReflectionSupport {
    public static final ReflectionSupport factory = new ReflectionSupport();

    private ReflectionSupport() {
    }
}
