package app.core;

// Stand-in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass and KClass.simpleName (renamed).
public final class ClassRefs {
    private final Class<?> type;

    private ClassRefs(Class<?> type) {
        this.type = type;
    }

    public static ClassRefs kotlinClass(Class<?> type) {
        return new ClassRefs(type);
    }

    // The class's simple name, or null for an anonymous class.
    public String simpleName() {
        return type.isAnonymousClass() ? null : type.getSimpleName();
    }
}
