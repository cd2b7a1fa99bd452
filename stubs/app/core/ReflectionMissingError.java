package app.core;

// Stand-in for kotlin.jvm.KotlinReflectionNotSupportedError (renamed).
public class ReflectionMissingError extends Error {
    /**
     * Kotlin's also has a no-argument constructor.
     */
    public ReflectionMissingError(String message) {
        super(message);
    }
}
