package app.core;

// Stand-in for the same alignment type as VerticalAlign under the home screen's name.
public final class RowAlignment extends VerticalAlign {
    public RowAlignment(int gravity) {
        super(gravity);
    }
}
