package app.core;

// Stand-in for kotlin.reflect.KCallable (renamed; only named as a type).
public interface ReflectedCallable {
}
