package app.core;

// Stand-in for Compose animation's Easing (a cubic Bezier's control points); carried.
public class EasingSpec {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public EasingSpec(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
