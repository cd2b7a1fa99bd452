package app.core;

// Stand-in for Compose UI's PathNode: one path command (M, H, h, V, v, L, l, Z) and its values.
public class PathCommand {
    public final char op;
    public final float[] values;

    public PathCommand(char op, float... values) {
        this.op = op;
        this.values = values;
    }
}
