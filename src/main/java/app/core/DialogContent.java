/*
 * Composable lambda that holds the settings for one dialog and, when invoked, passes them to
 * Checks.renderDialog. The constructor's boolean arguments map in order to dismissable,
 * cancelable, confirmable, danger and showCancel, and the renderer receives them in that same
 * order.
 */
package app.core;

public final class DialogContent extends ComposeLambdaBase implements Function2Type {
    public final boolean cancelable;
    public final boolean confirmable;
    public final boolean dismissable;
    public final boolean danger;
    public final int mask;
    public final IconSource icon;
    public final int changed;
    public final ConfigValue onConfirm;
    public final boolean showCancel;
    public final String text;

    public DialogContent(String text, IconSource icon, boolean dismissable, boolean cancelable, boolean confirmable, boolean danger, boolean showCancel, ConfigValue onConfirm, int changed, int mask) {
        super(2);
        this.text = text;
        this.icon = icon;
        this.dismissable = dismissable;
        this.cancelable = cancelable;
        this.confirmable = confirmable;
        this.danger = danger;
        this.showCancel = showCancel;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object scope, Object changedArg) {
        ComposerScope composer = (ComposerScope) scope;
        ((Number) changedArg).intValue();
        // The second argument is read but not used; changed is ORed with 1 before mergeChanged,
        // so 6 becomes 7 and 7 stays 7.
        Checks.renderDialog(text, icon, dismissable, cancelable, confirmable, danger, showCancel, onConfirm, composer, ComposeRuntime.mergeChanged(changed | 1), mask);
        return UnitValue.INSTANCE;
    }
}
