package app.core;

// Stand-in for kotlin.reflect.KProperty (renamed; only named as a type).
public interface ReflectedProperty extends ReflectedCallable {
}
