package app.core;

/** Stand-in for the layer a draw context draws into: its canvas and size; transform.owner is the layer itself. */
public final class GraphicsLayer {
    /** Stand-in for the draw transform: what it belongs to. */
    public static final class Transform {
        public final GraphicsLayer owner;

        Transform(GraphicsLayer owner) {
            this.owner = owner;
        }
    }

    public final CanvasTarget canvas;
    public long size;
    public final Transform transform = new Transform(this);

    public GraphicsLayer(CanvasTarget canvas, long size) {
        this.canvas = canvas;
        this.size = size;
    }

    public CanvasTarget getCanvas() {
        return this.canvas;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
