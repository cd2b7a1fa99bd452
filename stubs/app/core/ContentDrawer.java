package app.core;

/** Stand-in for Compose's ContentDrawScope as a draw-with-content block receives it. */
public final class ContentDrawer extends DrawingScope implements DrawTarget {
    public final Function0Type content;

    public ContentDrawer(CanvasTarget canvas, long size, float density, Function0Type content) {
        super(canvas, size, density);
        this.content = content;
    }

    public void drawContent() {
        if (this.content != null) {
            this.content.invoke();
        }
    }
}
