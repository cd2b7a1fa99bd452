package app.core;

// Stand-in for the same alignment type as Alignment under the home screen's name.
public final class BoxAlignment extends Alignment {
    public BoxAlignment(int gravity) {
        super(gravity);
    }
}
