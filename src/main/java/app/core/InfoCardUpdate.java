/*
 * Lets the runtime re-run a single InfoCard. The icon is kept as its two-argument composable
 * lambda, so a restart draws the same icon again with the same colours and click handler.
 */
package app.core;

/** Restart block of HomeScreenKt.InfoCard: re-runs it with the captured arguments. */
public final class InfoCardUpdate extends ComposeLambdaBase implements Function2Type {
    public final String title;
    public final String value;
    public final Function2Type icon;
    public final HomeColors colors;
    public final ConfigValue onClick;
    public final int changed1;

    public InfoCardUpdate(String title, String value, Function2Type icon, HomeColors colors, ConfigValue onClick, int changed1) {
        super(2);
        this.title = title;
        this.value = value;
        this.icon = icon;
        this.colors = colors;
        this.onClick = onClick;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only the composer comes from the call. The second invoke argument is ignored, and the
        // flags are the stored changed1 with bit 0 set.
        HomeScreenKt.InfoCard(title, value, icon, colors, onClick, (ComposeScope) composer, ComposeRuntime.updateChangedFlags(changed1 | 1));
        return UnitValue.INSTANCE;
    }
}
