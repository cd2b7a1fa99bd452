package app.core;

/** Stand-in for Compose's ImageBitmap (only named as a type: nothing makes one). */
public final class CanvasImage {
}
