package app.core;

// Stand-in for kotlin.reflect.KProperty1 as a property reference implements it (renamed).
public interface PropertyMarker extends ReflectedProperty {
    ReflectedCallable getKotlinProperty();

    Object getValue(Object receiver);
}
