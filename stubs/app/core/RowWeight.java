package app.core;

// Stand-in for Compose foundation's RowScope.weight(1f, fill = true) (the sign-in screen's name).
public final class RowWeight {
    private RowWeight() {
    }

    public static ComposeModifier fill(UiModifier modifier) {
        return new ModifierElement(modifier, ModifierElement.WEIGHT, 1.0F, 0, 0, 0, null, null);
    }
}
