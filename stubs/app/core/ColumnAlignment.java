package app.core;

// Stand-in for the same alignment type as HorizontalAlign under the home screen's name.
public final class ColumnAlignment extends HorizontalAlign {
    public ColumnAlignment(int gravity) {
        super(gravity);
    }
}
