/*
 * VerifyLoadingView's size arithmetic.
 */
package app.core;

public final class DrawMath {
    private DrawMath() {
    }

    /** (t * step + base) * unit: e.g. disc l of the core is (l * 0.065 + 0.28) * min. */
    public static float scale(float t, float step, float base, float unit) {
        return (t * step + base) * unit;
    }
}
