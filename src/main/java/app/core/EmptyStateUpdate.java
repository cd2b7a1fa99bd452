/*
 * Captures the arguments of one EmptyState call so the composer can run it again with the same
 * state, colours and click handler.
 */
package app.core;

/** Restart block of HomeScreenKt.EmptyState: re-runs it with the captured arguments. */
public final class EmptyStateUpdate extends ComposeLambdaBase implements Function2Type {
    public final HomeState state;
    public final HomeColors colors;
    public final ConfigValue onClick;
    public final int changed1;

    public EmptyStateUpdate(HomeState state, HomeColors colors, ConfigValue onClick, int changed1, int tag) {
        super(2);
        this.state = state;
        this.colors = colors;
        this.onClick = onClick;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 is set on the stored flags before updateChangedFlags; the changed argument from
        // the runtime is not used.
        HomeScreenKt.EmptyState(state, colors, onClick, (ComposeScope) composer, ComposeRuntime.updateChangedFlags(changed1 | 1));
        return UnitValue.INSTANCE;
    }
}
