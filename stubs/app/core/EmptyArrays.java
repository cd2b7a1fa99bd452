package app.core;

/** Stand-in for the androidx.collection shared empty arrays. */
public final class EmptyArrays {
    public static final Object[] OBJECTS = new Object[0];

    private EmptyArrays() {
    }
}
