package app.core;

/** Stand-in for Compose's DrawResult: the block a draw cache draws behind the content. */
public final class DrawRenderer {
    public final Function1Type block;

    public DrawRenderer(Function1Type block) {
        this.block = block;
    }
}
