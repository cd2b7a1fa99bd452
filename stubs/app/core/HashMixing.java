package app.core;

/** Stand-in for the hash step of a Kotlin data class's hashCode for a Boolean field. */
public final class HashMixing {
    private HashMixing() {
    }

    /** (hash + value.hashCode()) * multiplier. */
    public static int mixBoolean(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
