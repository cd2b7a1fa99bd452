/*
 * Stores every argument of one ConnectButton call so the composer can call it again when that
 * scope must recompose; invoke receives the composer and a changed value from the runtime.
 */
package app.core;

/** Restart block of HomeScreenKt.ConnectButton: re-runs it with the captured arguments. */
public final class ConnectButtonUpdate extends ComposeLambdaBase implements Function2Type {
    public final HomeState state;
    public final HomeColors colors;
    public final ConfigValue onClick;
    public final Function1Type onButtonCenter;
    public final UiModifier modifier;
    public final int changed1;
    public final int defaults;

    public ConnectButtonUpdate(HomeState state, HomeColors colors, ConfigValue onClick, Function1Type onButtonCenter, UiModifier modifier, int changed1, int defaults) {
        super(2);
        this.state = state;
        this.colors = colors;
        this.onClick = onClick;
        this.onButtonCenter = onButtonCenter;
        this.modifier = modifier;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The incoming changed value is ignored: the stored flags with bit 0 set go through
        // updateChangedFlags, and the defaults mask passes unchanged so defaulted arguments stay
        // defaulted.
        HomeScreenKt.ConnectButton(state, colors, onClick, onButtonCenter, modifier, (ComposeScope) composer, ComposeRuntime.updateChangedFlags(changed1 | 1), defaults);
        return UnitValue.INSTANCE;
    }
}
