/*
 * Re-runs the home app icon composable for one entry at the captured size, corner and colours, as
 * a restart block on the composer passed to invoke.
 */
package app.core;

/** Restart block of HomeScreenKt.AppIcon: re-runs it with the captured arguments. */
public final class AppIconUpdate extends ComposeLambdaBase implements Function2Type {
    public final AppEntry app;
    public final float size;
    public final HomeColors colors;
    public final float corner;
    public final int changed1;

    public AppIconUpdate(AppEntry app, float size, HomeColors colors, float corner, int changed1) {
        super(2);
        this.app = app;
        this.size = size;
        this.colors = colors;
        this.corner = corner;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The lowest bit of changed1 is set before updateChangedFlags; the second invoke argument
        // is not read.
        HomeScreenKt.AppIcon(app, size, colors, corner, (ComposeScope) composer, ComposeRuntime.updateChangedFlags(changed1 | 1));
        return UnitValue.INSTANCE;
    }
}
