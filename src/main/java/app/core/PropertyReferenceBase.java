/*
 * Property reference base that, with no runtime reflection implementation, can only report why
 * reflection is unavailable.
 */
package app.core;

public abstract class PropertyReferenceBase extends CallableReferenceBase implements PropertyMarker {
    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    /**
     * Throws UnsupportedOperationException for synthetic Java properties; otherwise it delegates
     * to getReflected's result when that differs from this, and throws ReflectionMissingError when
     * it is this itself.
     */
    public final void checkReflection() {
        if (!syntheticJavaProperty) {
            ReflectedCallable reflected = getReflected();
            if (reflected != this) {
                ((PropertyReferenceBase) reflected).checkReflection();
                return;
            }
            throw new ReflectionMissingError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
    }

    @Override
    public final ReflectedCallable getKotlinProperty() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final Object getValue(Object receiver) {
        checkReflection();
        throw null;
    }
}
