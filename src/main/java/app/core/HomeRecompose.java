/*
 * One restart class serves two composables. The kind field picks which one is called, and the four
 * generic slots hold that composable's parameters in call order, cast back to their types in
 * invoke.
 */
package app.core;

/**
 * Restart block of HomeScreenKt.HomeContent (kind 0) or SectionHeader (kind 1): re-runs it with
 * the captured arguments.
 */
public final class HomeRecompose extends ComposeLambdaBase implements Function2Type {
    /**
     * 0 calls HomeContent and any other value calls SectionHeader. The constructor used must match
     * the kind, or the casts in invoke throw ClassCastException.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int changed1;

    public HomeRecompose(HomeState state, HomeActions actions, ScrollPosition scrollState, Function1Type onButtonCenter, int changed1, int kind) {
        super(2);
        this.kind = kind;
        this.arg0 = state;
        this.arg1 = actions;
        this.arg2 = scrollState;
        this.arg3 = onButtonCenter;
        this.changed1 = changed1;
    }

    /**
     * For SectionHeader the slots are filled as title, link, colors and onClick, the order that
     * SectionHeader takes them.
     */
    public HomeRecompose(String title, String link, HomeColors colors, ConfigValue onClick, int changed1, int kind) {
        super(2);
        this.kind = kind;
        this.arg0 = title;
        this.arg1 = link;
        this.arg2 = colors;
        this.arg3 = onClick;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Computed once before the branch, because both composables take the same flag argument:
        // the stored changed1 with bit 0 set.
        int flags = ComposeRuntime.updateChangedFlags(changed1 | 1);
        if (kind == 0) {
            HomeScreenKt.HomeContent((HomeState) arg0, (HomeActions) arg1, (ScrollPosition) arg2, (Function1Type) arg3, (ComposeScope) composer, flags);
        } else {
            HomeScreenKt.SectionHeader((String) arg0, (String) arg1, (HomeColors) arg2, (ConfigValue) arg3, (ComposeScope) composer, flags);
        }
        return UnitValue.INSTANCE;
    }
}
