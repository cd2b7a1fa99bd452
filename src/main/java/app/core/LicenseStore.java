package app.core;

import android.content.Intent;

import com.syrotia.app.DnsVpnService;
import com.syrotia.app.MainActivity;

/** The home screen's view of the stored licence and of its own saved switches. */
public final class LicenseStore {
    private LicenseStore() {
    }

    /** Saves the floating-hint switch where DnsVpnService reads it and lets a running service redraw. */
    public static void saveToggle(MainActivity activity, boolean enabled) {
        activity.getSharedPreferences("hsb", 0).edit().putBoolean("float_text_enabled", enabled).apply();
        if (DnsVpnService.running) {
            try {
                activity.startService(new Intent(activity, DnsVpnService.class).setAction("float"));
            } catch (Exception ignored) {
            }
        }
    }

    /** The stored card key, "" when there is none. */
    public static String getCardKey(MainActivity activity) {
        String key = LicenseManager.getLicenseKey(activity);
        return key != null ? key : "";
    }

    /** A card key is stored and its stored expiry (unix seconds) is still ahead. */
    public static boolean isLicenseValid(MainActivity activity) {
        return getCardKey(activity).length() > 0
                && LicenseManager.getStoredExpiry(activity) > System.currentTimeMillis() / 1000;
    }

    /** The verification page's address on the licence host, "" when there is none. */
    public static String buildVerificationUrl(String deviceInfo) {
        return LicenseManager.buildHostUrl(deviceInfo);
    }
}
