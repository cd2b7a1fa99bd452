package app.core;

/** Stand-in for Compose's ContentDrawScope as a draw modifier receives it: the area, its context and the content below. */
public class DrawScope extends Event {
    public final DrawContext context;
    public final Function0Type content;

    public DrawScope(DrawContext context, float density, Function0Type content) {
        super(context.layer.getCanvas(), context.getSize(), density);
        this.context = context;
        this.content = content;
    }

    /** Draws the node's own content (what the modifier draws around). */
    public void drawContent() {
        if (this.content != null) {
            this.content.invoke();
        }
    }
}
