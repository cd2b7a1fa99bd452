/*
 * Captures the state, colours and actions of one section call so the composer can re-run it; a
 * single class serves two sections, picked by kind.
 */
package app.core;

/** Restart block of HomeScreenKt.ConnectionSection (kind 1) or SettingsSection (kind 0): re-runs it with the captured arguments. */
public final class ConnectRecompose extends ComposeLambdaBase implements Function2Type {
    public final HomeState state;
    public final HomeColors colors;
    public final HomeActions actions;
    public final int changed1;
    public final int kind;

    public ConnectRecompose(HomeState state, HomeColors colors, HomeActions actions, int changed1, int kind) {
        super(2);
        this.state = state;
        this.colors = colors;
        this.actions = actions;
        this.changed1 = changed1;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only kind 1 selects ConnectionSection; 0 or any other value re-runs SettingsSection.
        // Both get the stored flags with bit 0 set.
        if (kind == 1) {
            HomeScreenKt.ConnectionSection(state, colors, actions, (ComposeScope) composer, ComposeRuntime.updateChangedFlags(changed1 | 1));
        } else {
            HomeScreenKt.SettingsSection(state, colors, actions, (ComposeScope) composer, ComposeRuntime.updateChangedFlags(changed1 | 1));
        }
        return UnitValue.INSTANCE;
    }
}
