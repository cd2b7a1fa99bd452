package app.core;

/** Stand-in for Compose's Key value class: a packed key value, usable as a map key. */
public final class KeyId {
    public final long value;

    public KeyId(long value) {
        this.value = value;
    }

    public static boolean matches(long key, long other) {
        return key == other;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyId && ((KeyId) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }
}
