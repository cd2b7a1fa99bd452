package app.core;

// Stand-in for Compose UI's Alignment (a Box's content alignment), as an Android gravity.
public class Alignment {
    public final int gravity;

    public Alignment(int gravity) {
        this.gravity = gravity;
    }
}
