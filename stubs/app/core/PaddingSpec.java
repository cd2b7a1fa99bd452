package app.core;

/** Stand-in for a horizontal and vertical padding pair (in dp). */
public final class PaddingSpec {
    public final int horizontal;
    public final int vertical;

    public PaddingSpec(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
