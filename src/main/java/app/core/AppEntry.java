package app.core;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * One launchable app of some profile, as the home list and the app scope screen show it. id tells
 * clones apart: the package name for the main user, "package:user" for another profile; it is
 * what "hsb"/"home_active_app" and the selected-apps list hold.
 */
public final class AppEntry implements Serializable {
    public final String id;
    public final String packageName;
    public final String label;
    public final String subtitle;
    public final int userId;
    public final transient Bitmap icon;

    public AppEntry(String packageName, String label, String subtitle, int userId, Bitmap icon) {
        this.id = idOf(packageName, userId);
        this.packageName = packageName;
        this.label = label;
        this.subtitle = subtitle;
        this.userId = userId;
        this.icon = icon;
    }

    public static String idOf(String packageName, int userId) {
        return userId == 0 ? packageName : packageName + ":" + userId;
    }
}
