package app.core;

// Stand-in for Compose UI's SolidColor brush.
public final class SolidBrush {
    public final long color;

    public SolidBrush(long color) {
        this.color = color;
    }
}
