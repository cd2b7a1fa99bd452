package app.core;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose UI's ImageVector: a named vector with its size, viewport and filled paths.
// ViewBinder draws it as a Path drawable.
public final class VectorIcon extends IconPainter {
    public final String name;
    public final float width;
    public final float height;
    public final float viewportWidth;
    public final float viewportHeight;
    /** Each path: its PathCommand list and its fill (a SolidBrush or null). */
    public final List<Object[]> paths = new ArrayList<>();

    public VectorIcon(String name, float width, float height, float viewportWidth, float viewportHeight) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }
}
