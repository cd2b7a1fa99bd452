/*
 * Restart callback that re-runs one of two composable calls with the arguments captured when it
 * was built. The kind field picks the target: 0 for ComposeRuntime.PanelLayout and 1 for
 * HomeScreenKt.AppSummaryCard. invoke unpacks the scope and calls emitContent, which casts the
 * generic arg slots back to their real types and forwards them. The stored changed flags are used
 * rather than the ones passed to invoke.
 */
package app.core;

public final class LayoutLambda extends ComposeLambdaBase implements Function2Type {
    /**
     * 0 selects the panel layout and 1 the summary card; each constructor sets it, and this
     * decides what every arg slot holds.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Function1Type onAction;
    public final UiModifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Summary-card form: arg0 through arg5 take the card's six leading arguments in order, and
     * the action callback and the modifier have fields of their own.
     */
    public LayoutLambda(HomeState homeState, AppEntry appEntry, String title, String subtitle, HomeColors homeColors, HomeActions homeActions, Function1Type onAction, UiModifier modifier, int changed, int defaults) {
        super(2);
        this.kind = 1;
        this.arg0 = homeState;
        this.arg1 = appEntry;
        this.arg2 = title;
        this.arg3 = subtitle;
        this.arg4 = homeColors;
        this.arg5 = homeActions;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Panel form fills the slots out of parameter order: spacing goes to arg1, alignment to arg2,
     * header to arg3 and content to arg5. arg4 stays null because emitContent requires it to be
     * null for this kind.
     */
    public LayoutLambda(PanelState panelState, Function1Type onAction, UiModifier modifier, PanelSpacing spacing, PanelAlignment alignment, Function2Type header, Function3Type content, int changed, int defaults) {
        super(2);
        this.kind = 0;
        this.arg0 = panelState;
        this.onAction = onAction;
        this.modifier = modifier;
        this.arg1 = spacing;
        this.arg2 = alignment;
        this.arg3 = header;
        this.arg4 = null;
        this.arg5 = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                emitContent((ComposeScope) scope, ((Number) changed).intValue());
                return unitValue;
            default:
                emitContent((ComposeScope) scope, ((Number) changed).intValue());
                return unitValue;
        }
    }

    public final void emitContent(ComposeScope scope, int passedChanged) {
        int kind = this.kind;
        int changed = this.changed;
        Object sixth = this.arg5;
        Object fifth = this.arg4;
        Object fourth = this.arg3;
        Object third = this.arg2;
        Object second = this.arg1;
        Object first = this.arg0;
        switch (kind) {
            case 0:
                PanelState panelState = (PanelState) first;
                PanelSpacing spacing = (PanelSpacing) second;
                PanelAlignment alignment = (PanelAlignment) third;
                Function2Type header = (Function2Type) fourth;
                ComposeUtils.requireNullObject(fifth);
                // The lowest bit of the stored flags is set before they pass through
                // updateChangedFlags, and defaults is forwarded unchanged as the last argument.
                ComposeRuntime.PanelLayout(panelState, this.onAction, this.modifier, spacing, alignment, header, (Function3Type) sixth, scope, ComposeRuntime.updateChangedFlags(changed | 1), this.defaults);
                return;
            default:
                HomeScreenKt.AppSummaryCard((HomeState) first, (AppEntry) second, (String) third, (String) fourth, (HomeColors) fifth, (HomeActions) sixth, this.onAction, this.modifier, scope, ComposeRuntime.updateChangedFlags(changed | 1), this.defaults);
                return;
        }
    }
}
