/*
 * Re-runs the home action card composable with every argument it captured, as a restart block. The
 * colours are packed long values and are passed on unchanged together with the enabled flag,
 * modifier and click handler.
 */
package app.core;

/** Restart block of HomeScreenKt.ActionCard: re-runs it with the captured arguments. */
public final class ActionCardUpdate extends ComposeLambdaBase implements Function2Type {
    public final String title;
    public final String hint;
    public final Function2Type icon;
    public final long cardColor;
    public final long borderColor;
    public final long titleColor;
    public final long hintColor;
    public final boolean enabled;
    public final UiModifier modifier;
    public final ConfigValue onClick;
    public final int changed1;
    /**
     * The default mask of the original call, passed back as is so the same parameters take their
     * defaults on the re-run.
     */
    public final int defaults;

    public ActionCardUpdate(String title, String hint, Function2Type icon, long cardColor, long borderColor, long titleColor, long hintColor, boolean enabled, UiModifier modifier, ConfigValue onClick, int changed1, int defaults) {
        super(2);
        this.title = title;
        this.hint = hint;
        this.icon = icon;
        this.cardColor = cardColor;
        this.borderColor = borderColor;
        this.titleColor = titleColor;
        this.hintColor = hintColor;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only changed1 is adjusted, its lowest bit set before updateChangedFlags; defaults and
        // the other arguments go through untouched, and the second invoke argument is ignored.
        HomeScreenKt.ActionCard(title, hint, icon, cardColor, borderColor, titleColor, hintColor, enabled, modifier, onClick, (ComposeScope) composer, ComposeRuntime.updateChangedFlags(changed1 | 1), defaults);
        return UnitValue.INSTANCE;
    }
}
