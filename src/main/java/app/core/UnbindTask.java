/*
 * Runs LicenseManager.deactivateLicense off the UI thread with the key and licence generation
 * captured at creation, then posts an ActionRunnable with the result and operation generation to
 * the UI thread.
 */
package app.core;

import com.syrotia.app.MainActivity;

/** The unbind request off the UI thread; its result goes back as ActionRunnable kind 1. */
public final class UnbindTask implements Runnable {
    public final MainActivity activity;
    public final String key;
    public final long licenseGeneration;
    public final int generation;

    public UnbindTask(MainActivity activity, String key, long licenseGeneration, int generation) {
        this.activity = activity;
        this.key = key;
        this.licenseGeneration = licenseGeneration;
        this.generation = generation;
    }

    @Override
    public void run() {
        UnbindResult result;
        try {
            result = LicenseManager.deactivateLicense(activity, key, licenseGeneration);
        } catch (Throwable t) {
            result = new UnbindResult();
            result.networkError = true;
        }
        activity.runOnUiThread(new ActionRunnable(generation, activity, result));
    }
}
