/*
 * Draws one row of the app scope list. invoke gets a row index, reads the entry from the captured
 * list, and asks the activity whether it is selected. It then emits the icon, the label and a
 * toggle button inside a row node.
 */
package app.core;

import androidx.compose.foundation.layout.SizeKt;

import com.syrotia.app.AppSelectActivity;

import java.util.List;

/** One row of the app scope list: icon, label (with the profile of a clone) and its selection switch. */
public final class AppRowLambda extends ComposeLambdaBase implements ContentBody {
    public final List apps;
    public final AppSelectActivity activity;

    public AppRowLambda(List apps, int tag, AppSelectActivity activity) {
        super(4);
        this.apps = apps;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        ComposeState composeState = (ComposeState) composer;
        // The index arrives as a Number and must be within the list's bounds.
        AppEntry entry = (AppEntry) apps.get(((Number) index).intValue());
        // Selection is read from the activity on each composition, so the button text follows
        // toggle.
        boolean selected = activity.isSelected(entry);
        // The row opened here must be closed at the end, after the button.
        ComposeNodes.open(composeState, UiNode.ROW, null);
        // Entries without a bitmap, such as ones whose transient icon was lost in serialisation,
        // get the default app icon.
        IconView.icon(entry.icon != null ? new BitmapIconPainter(entry.icon) : UiSupport.defaultAppIcon(), entry.label,
                SizeKt.size(ModifierCompanion.instance, 36), 0L, composeState, 0, 8);
        // A null label falls back to the package name.
        String label = entry.label != null ? entry.label : entry.packageName;
        // Only entries of another profile, userId not 0, get the clone suffix with their user
        // number appended.
        MainScreen.text(composeState, entry.userId != 0
                ? ComposeUtils.concatStringAndInt(label + " \u00b7 \u5206\u8eab \u7528\u6237 ", entry.userId) : label);
        MainScreen.button(composeState, selected ? "\u5df2\u9009" : "\u9009\u62e9", (Runnable) () -> activity.toggle(entry), true);
        ComposeNodes.close(composeState);
        return UnitValue.INSTANCE;
    }
}
