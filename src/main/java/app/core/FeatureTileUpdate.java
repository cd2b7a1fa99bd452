/*
 * Captures FeatureTile's arguments so the Compose runtime can re-run that one tile when it
 * restarts its group. On each restart, invoke rebuilds the flags from the stored ones and ignores
 * the value passed in.
 */
package app.core;

/** Restart block of HomeScreenKt.FeatureTile: re-runs it with the captured arguments. */
public final class FeatureTileUpdate extends ComposeLambdaBase implements Function2Type {
    public final String title;
    public final String value;
    public final HomeColors colors;
    public final UiModifier modifier;
    public final int changed1;
    public final int defaults;

    public FeatureTileUpdate(String title, String value, HomeColors colors, UiModifier modifier, int changed1, int defaults, int tag) {
        super(2);
        this.title = title;
        this.value = value;
        this.colors = colors;
        this.modifier = modifier;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The stored changed1 gets bit 0 set before it goes through updateChangedFlags. The
        // defaults mask is passed on unchanged, so the re-run sees the same parameters as
        // defaulted.
        HomeScreenKt.FeatureTile(title, value, colors, modifier, (ComposeScope) composer, ComposeRuntime.updateChangedFlags(changed1 | 1), defaults);
        return UnitValue.INSTANCE;
    }
}
