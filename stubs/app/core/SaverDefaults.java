package app.core;

// Stand-in for Compose's autoSaver (renamed): saves and restores a value as it is.
public final class SaverDefaults {
    public static final StateSaver NONE = new StateSaver(new SaveWrapper((scope, value) -> value), value -> value);

    private SaverDefaults() {
    }
}
