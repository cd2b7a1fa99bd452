package app.core;

// Stand-in for the panel layout's horizontal alignment, as an Android gravity.
public class PanelAlignment extends HorizontalAlign {
    public PanelAlignment(int gravity) {
        super(gravity);
    }
}
