package app.core;

/** A home app row's click: hands its entry to HomeActions.onSelectApp. */
public final class SelectAppAction extends ComposeLambdaBase implements ConfigValue {
    public final HomeActions actions;
    public final AppEntry entry;

    public SelectAppAction(HomeActions actions, int tag, AppEntry entry) {
        super(0);
        this.actions = actions;
        this.entry = entry;
    }

    @Override
    public Object invoke() {
        actions.onSelectApp.invoke(entry);
        return UnitValue.INSTANCE;
    }
}
