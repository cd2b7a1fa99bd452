package app.core;

// Stand-in for Compose's listSaver save half (renamed): wraps the function that turns a value into its
// saved list.
public final class SaveWrapper {
    public final Function2Type save;

    public SaveWrapper(Function2Type save) {
        this.save = save;
    }
}
