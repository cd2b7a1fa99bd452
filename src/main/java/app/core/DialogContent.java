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
    public final int flags;
    public final IconSource icon;
    public final int titleRes;
    public final ConfigValue onConfirm;
    public final boolean showCancel;
    public final String text;

    public DialogContent(String str, IconSource iconSource, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, ConfigValue configValue, int i, int i2) {
        super(2);
        this.text = str;
        this.icon = iconSource;
        this.dismissable = z;
        this.cancelable = z2;
        this.confirmable = z3;
        this.danger = z4;
        this.showCancel = z5;
        this.onConfirm = configValue;
        this.titleRes = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composer = (ComposerScope) obj;
        ((Number) obj2).intValue();
        // The second argument is read but not used; titleRes is ORed with 1 before mergeChanged,
        // so 6 becomes 7 and 7 stays 7.
        Checks.renderDialog(text, icon, dismissable, cancelable, confirmable, danger, showCancel, onConfirm, composer, ComposeRuntime.mergeChanged(titleRes | 1), flags);
        return UnitValue.INSTANCE;
    }
}
