package app.core;

/**
 * Stand-in for the type check the expanded code keeps where a cast's target class is not part of
 * the copy: the value is accepted as it is (a cast never rejects null, and the target is gone).
 */
public final class Casts {
    private Casts() {
    }

    public static void checkCast(Object value) {
    }
}
