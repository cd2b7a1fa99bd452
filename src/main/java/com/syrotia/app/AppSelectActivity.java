/*
 * The app scope screen: all apps (global) or the selected ones, and the launchable apps of every
 * profile to choose from. Every change is saved to "hsb" under KEY_MODE ("global" or "selected")
 * and KEY_SELECTED_APPS (AppEntry ids joined by commas: "package", or "package:user" for a clone);
 * MainActivity and DnsVpnService read them back.
 */
package com.syrotia.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.UserHandle;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.SizeKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.ActivityContent;
import app.core.ActivityLambda;
import app.core.AppEntry;
import app.core.ComposableLambdaImpl;
import app.core.ComposeNodes;
import app.core.ComposeState;
import app.core.LazyList;
import app.core.MainScreen;
import app.core.SnapshotPolicy;
import app.core.SnapshotState;
import app.core.StateFactory;
import app.core.TaggedLambda;
import app.core.UiNode;

public final class AppSelectActivity extends ComponentActivity {
    public static final String KEY_MODE = "app_mode";
    public static final String KEY_SELECTED_APPS = "selected_apps";
    /** Shown while the list loads. */
    public static final String placeholderText = "\u6b63\u5728\u8bfb\u53d6\u5e94\u7528\u5217\u8868\u2026";

    /** "global" or "selected". */
    public final SnapshotState mode = StateFactory.mutableStateOf("global", SnapshotPolicy.DEFAULT);
    /** The selected ids, in the order they were chosen. */
    public final SnapshotState selected = StateFactory.mutableStateOf(Collections.emptyList(), SnapshotPolicy.DEFAULT);
    public final SnapshotState apps = StateFactory.mutableStateOf(null, SnapshotPolicy.DEFAULT);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.setUpWindow(this);
        SharedPreferences prefs = getSharedPreferences("hsb", MODE_PRIVATE);
        mode.setValue("selected".equals(prefs.getString(KEY_MODE, "global")) ? "selected" : "global");
        selected.setValue(parseIds(prefs.getString(KEY_SELECTED_APPS, "")));
        ActivityContent.setContent(this, new ComposableLambdaImpl(-1907410934, new ActivityLambda(this, 0), true));
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<AppEntry> list = loadLaunchableApps();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        apps.setValue(list);
                    }
                });
            }
        }).start();
    }

    /** The ids of a stored KEY_SELECTED_APPS value. */
    public static List<String> parseIds(String stored) {
        List<String> ids = new ArrayList<>();
        if (stored != null) {
            for (String part : stored.split(",")) {
                String id = part.trim();
                int sep = id.indexOf(':');
                if (!id.isEmpty() && !ids.contains(id) && (sep < 0 || id.substring(sep + 1).matches("\\d+"))) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    public final boolean isSelected(AppEntry entry) {
        return ((List) selected.getValue()).contains(entry.id);
    }

    public final void setMode(String value) {
        mode.setValue(value);
        save();
    }

    /** Selects or drops an app and saves the list. */
    public final void toggle(AppEntry entry) {
        List<String> ids = new ArrayList<String>((List) selected.getValue());
        if (!ids.remove(entry.id)) {
            ids.add(entry.id);
        }
        selected.setValue(ids);
        save();
    }

    final void save() {
        getSharedPreferences("hsb", MODE_PRIVATE).edit().putString(KEY_MODE, (String) mode.getValue())
                .putString(KEY_SELECTED_APPS, String.join(",", (List<String>) selected.getValue())).apply();
    }

    /** The launchable apps of every profile (LauncherApps), or of this user when there is no profile list. */
    final List<AppEntry> loadLaunchableApps() {
        Map<String, AppEntry> found = new LinkedHashMap<>();
        try {
            LauncherApps launcherApps = (LauncherApps) getSystemService(LAUNCHER_APPS_SERVICE);
            for (UserHandle profile : launcherApps.getProfiles()) {
                for (LauncherActivityInfo info : launcherApps.getActivityList(null, profile)) {
                    String pkg = info.getComponentName().getPackageName();
                    // A UserHandle's hash is its user id.
                    add(found, pkg, String.valueOf(info.getLabel()), profile.hashCode(), info.getIcon(0));
                }
            }
        } catch (Exception e) {
        }
        if (found.isEmpty()) {
            PackageManager pm = getPackageManager();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
                add(found, info.activityInfo.packageName, String.valueOf(info.loadLabel(pm)), 0, info.loadIcon(pm));
            }
        }
        List<AppEntry> list = new ArrayList<>(found.values());
        list.sort((a, b) -> a.label.compareToIgnoreCase(b.label));
        return list;
    }

    private void add(Map<String, AppEntry> found, String pkg, String label, int userId, android.graphics.drawable.Drawable icon) {
        String id = AppEntry.idOf(pkg, userId);
        if (pkg.equals(getPackageName()) || found.containsKey(id)) {
            return;
        }
        found.put(id, new AppEntry(pkg, label, pkg, userId, icon != null ? MainActivity.toBitmap(icon) : null));
    }

    /** The screen: header with back, the mode choice, the count and the app list. */
    public final void content(ComposeState composer) {
        String current = (String) mode.getValue();
        List list = (List) apps.getValue();
        ComposeNodes.open(composer, UiNode.COLUMN, SizeKt.FILL_MAX_SIZE);
        ComposeNodes.open(composer, UiNode.ROW, null);
        MainScreen.button(composer, "\u8fd4\u56de", (Runnable) this::finish, true);
        MainScreen.text(composer, "\u5e94\u7528\u8303\u56f4");
        ComposeNodes.close(composer);
        ComposeNodes.open(composer, UiNode.ROW, null);
        MainScreen.button(composer, ("global".equals(current) ? "\u2713 " : "") + "\u5168\u90e8\u5e94\u7528", (Runnable) () -> setMode("global"), true);
        MainScreen.button(composer, ("selected".equals(current) ? "\u2713 " : "") + "\u6307\u5b9a\u5e94\u7528", (Runnable) () -> setMode("selected"), true);
        ComposeNodes.close(composer);
        MainScreen.text(composer, ((List) selected.getValue()).size() + " \u6b3e\u5df2\u9009");
        composer.startReplaceGroup(list == null ? 0 : 1);
        if (list == null) {
            MainScreen.text(composer, placeholderText);
        } else {
            LazyList.column(null, new TaggedLambda(list, 23, this), composer);
        }
        composer.endReplaceGroup(false);
        ComposeNodes.close(composer);
    }
}
