package app.core;

// Stand-in for Compose foundation's RowScope.weight(1f, fill = true) (the home screen's name).
public final class LayoutWeight {
    private LayoutWeight() {
    }

    public static UiModifier weighted(UiModifier modifier) {
        return RowWeight.fill(modifier);
    }
}
