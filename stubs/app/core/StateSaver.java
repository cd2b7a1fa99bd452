package app.core;

// Stand-in for Compose's Saver (renamed): how a remembered value is saved and restored.
public final class StateSaver {
    public final SaveWrapper save;
    public final Function1Type restore;

    public StateSaver(SaveWrapper save, Function1Type restore) {
        this.save = save;
        this.restore = restore;
    }
}
