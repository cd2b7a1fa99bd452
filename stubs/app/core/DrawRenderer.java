package app.core;

/** Stand-in for Compose's DrawResult: what a draw cache draws each time (a block run before the content). */
public final class DrawRenderer {
    public final Function1Type block;

    public DrawRenderer(Function1Type block) {
        this.block = block;
    }

    public void draw(DrawScope scope) {
        this.block.invoke(scope);
        scope.drawContent();
    }
}
