/*
 * Re-runs the home header composable with the state and colours it captured, on the composer
 * passed to invoke, as a restart block.
 */
package app.core;

/** Restart block of HomeScreenKt.AccelerationHeader: re-runs it with the captured arguments. */
public final class AccelerationHeaderUpdate extends ComposeLambdaBase implements Function2Type {
    public final int changed1;
    public final HomeState state;
    public final HomeColors colors;

    public AccelerationHeaderUpdate(int changed1, int tag, HomeState state, HomeColors colors) {
        super(2);
        this.changed1 = changed1;
        this.state = state;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Sets the lowest bit of the captured changed mask before it goes through
        // updateChangedFlags; the second invoke argument is not read.
        HomeScreenKt.AccelerationHeader(state, colors, (ComposeScope) composer, ComposeRuntime.updateChangedFlags(changed1 | 1));
        return UnitValue.INSTANCE;
    }
}
