package app.core;

import android.content.Context;

/** What the verification page is asked for on behalf of this device. */
public final class DeviceInfo {
    public static final Object LOCK = new Object();

    private DeviceInfo() {
    }

    /** This device's hash, as the licence calls send it. */
    public static String collect(Context context) {
        synchronized (LOCK) {
            return LicenseManager.getDeviceHash(context);
        }
    }
}
