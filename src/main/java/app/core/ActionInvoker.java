package app.core;

/** The home card's "view and manage all" link: runs HomeActions.onManageApps. */
public final class ActionInvoker extends ComposeLambdaBase implements ConfigValue {
    public final HomeActions actions;

    public ActionInvoker(int tag, HomeActions actions) {
        super(0);
        this.actions = actions;
    }

    @Override
    public Object invoke() {
        actions.onManageApps.invoke();
        return UnitValue.INSTANCE;
    }
}
