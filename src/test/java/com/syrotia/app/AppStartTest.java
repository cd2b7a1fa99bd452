/*
 * Starts the app the way a launcher does and reads back its first screen as text. The launcher
 * activity is resolved from the package manager by a MAIN/LAUNCHER intent rather than named
 * directly. After the main looper drains, the window's view tree is walked depth-first into one
 * line per visible element. That dump is printed and checked for the disabled lock button and the
 * integrity failure message.
 */
package com.syrotia.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import app.core.UiNode;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the app as Android does (the manifest's launcher activity, in the process that
 * SecurityApplication started) and prints what its screen shows. README: mvn -B -q test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the manifest's launcher activity and lets its main looper run. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        // If the manifest declares no launcher activity, info is null and this line throws. The
        // test then fails before any screen is built.
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // The launch intent is passed in so the activity sees the same intent Android would
        // deliver.
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        // Runs work that setup posted to the main looper, so the dump reflects the settled screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** One line for each visible text, field and button (with its enabled state) under the window. */
    static String screen(Activity activity) {
        StringBuilder sb = new StringBuilder();
        dump(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** The stand-in UI tags each View with the kind of node it shows; a dialog is an overlay node. */
    private static boolean isDialog(View v) {
        // A null tag, or a tag without a kind field, makes the reflective lookup throw. The catch
        // below then reports the view as not a dialog.
        Object tag = v.getTag();
        try {
            Field kind = tag.getClass().getDeclaredField("kind");
            kind.setAccessible(true);
            // Matches only when kind holds a String equal to the text of UiNode.DIALOG.
            return String.valueOf(UiNode.DIALOG).equals(kind.get(tag));
        } catch (Exception e) {
            return false;
        }
    }

    private static void dump(View v, StringBuilder sb) {
        // An invisible or gone view returns here, so its whole subtree is left out of the dump.
        if (v.getVisibility() != View.VISIBLE) return;
        // Branch order matters. EditText and Button are TextView subclasses, and CompoundButton is
        // a Button subclass, so each narrower type is tested before the wider one.
        if (isDialog(v)) {
            sb.append("dialog:\n");
        } else if (v instanceof EditText) {
            EditText f = (EditText) v;
            sb.append("field: [").append(f.getText()).append("] hint=").append(f.getHint())
                    .append(v.isEnabled() ? "" : " (disabled)").append('\n');
        } else if (v instanceof CompoundButton) {
            CompoundButton c = (CompoundButton) v;
            sb.append("switch: ").append(c.getText()).append(c.isChecked() ? " [on]" : " [off]")
                    .append(v.isEnabled() ? "" : " (disabled)").append('\n');
        } else if (v instanceof Button) {
            sb.append("button: ").append(((Button) v).getText()).append(v.isEnabled() ? " (enabled)" : " (disabled)").append('\n');
        } else if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty labels add nothing, which keeps spacer text views out of the dump.
            if (t != null && t.length() > 0) {
                // A TextView that is clickable and enabled is reported as a link. Any other
                // TextView is plain text.
                sb.append(v.isClickable() && v.isEnabled() ? "link: " : "text: ").append(t).append('\n');
            }
        } else if (v.isClickable()) {
            CharSequence label = v.getContentDescription();
            sb.append(label != null ? "button: " + label : "control:").append(v.isEnabled() ? " (enabled)" : " (disabled)").append('\n');
        }
        // Children are walked even under a dialog line, so a dialog's contents follow its marker
        // in layout order.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), sb);
        }
    }

    @Test
    public void startShowsTheLockedSignInScreen() throws Exception {
        Activity activity = launch();
        String shown = screen(activity);
        System.out.println("--- " + activity.getClass().getSimpleName() + " ---\n" + shown);
        // The lock button must appear and be disabled. Passing the dump as the message prints the
        // whole screen when this fails.
        assertTrue(shown, shown.contains("button: 安全环境异常 (disabled)"));
        assertTrue(shown, shown.contains(IntegrityGuard.getFailureMessage()));
    }
}
