package app.core;

import android.graphics.Path;

/** Stand-in for Compose's graphics Path: a platform Path. */
public class CanvasShape {
    public final Path path = new Path();
}
