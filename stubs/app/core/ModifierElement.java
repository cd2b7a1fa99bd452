package app.core;

// Stand-in for the Compose UI modifier elements: one link of a modifier chain. It keeps the
// arguments of one modifier function; ViewBinder reads the chain from the outermost link inwards.
public final class ModifierElement implements ComposeModifier {
    public static final int THEN = 0, FILL_WIDTH = 1, HEIGHT = 3, SIZE = 4, MIN_HEIGHT = 5, PADDING = 6,
            OFFSET = 7, WEIGHT = 8, CLICK = 9, SCROLL = 10, ALPHA = 11, BACKGROUND = 12, BORDER = 13, CLIP = 14,
            LAYER = 15, CENTER = 16, CARRIED = 17;

    public final UiModifier outer;
    public final int type;
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final Object x;
    public final Object y;

    public ModifierElement(UiModifier outer, int type, float a, float b, float c, float d, Object x, Object y) {
        this.outer = outer;
        this.type = type;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.x = x;
        this.y = y;
    }
}
