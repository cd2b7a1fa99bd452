/*
 * A Runnable whose integer kind selects one MainActivity job: clearing a banner, loading license
 * rule text on a worker thread, waiting for the VPN service to stop and then loading, or UI-thread
 * follow-ups that stop the VPN, clear the switching flag or report a failed rule switch. The
 * generation number ties each task to one operation, and follow-ups compare it with
 * operationCounter or bannerGeneration so that they do nothing once a newer operation has started.
 * Both loading kinds post a ResultRunnable to the UI thread on success and a kind 4 or kind 3 task
 * on failure.
 */
package app.core;

import com.syrotia.app.DnsVpnService;
import com.syrotia.app.MainActivity;

public final class MainActivityTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int generation;

    /**
     * Generic constructor whose argument order differs from the MainActivity overload below, which
     * takes the kind last.
     */
    public MainActivityTask(int generation, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.generation = generation;
    }

    public MainActivityTask(int generation, MainActivity target, int kind) {
        this.kind = kind;
        this.generation = generation;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                // The banner is cleared only while the activity is alive and bannerGeneration
                // still equals this task's generation, so a newer banner is never wiped.
                if (!mainActivity.destroyed && !mainActivity.isFinishing() && !mainActivity.isDestroyed() && mainActivity.bannerGeneration == generation) {
                    mainActivity.bannerState.setValue(null);
                }
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.target;
                try {
                    // Runs off the UI thread and loads the rule text, then hands the result to
                    // ResultRunnable with flag 1, where the kind 2 path passes 0.
                    LicenseCache cache = new LicenseCache();
                    String ruleText = cache.load(mainActivity, null);
                    ActivityScope scope = Checks.scopeOf(mainActivity);
                    mainActivity.runOnUiThread(new ResultRunnable(generation, mainActivity, scope, ruleText, cache, 1));
                } catch (Throwable th) {
                    // Any failure while loading schedules kind 4, which stops the VPN only if this
                    // operation is still current.
                    mainActivity.runOnUiThread(new MainActivityTask(generation, mainActivity, 4));
                }
                return;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) this.target;
                try {
                    // Wait up to four seconds for the VPN service to stop
                    for (int waitedMillis = 0; DnsVpnService.running && waitedMillis < 4000; waitedMillis += 50) {
                        try {
                            // The loop polls every 50 ms, so the 4000 ms limit allows at most 80
                            // checks. An interrupted sleep is ignored and the loop keeps counting.
                            Thread.sleep(50L);
                        } catch (Exception e) {
                        }
                    }
                    try {
                        // An extra 200 ms pause follows whether or not the service stopped within
                        // the limit.
                        Thread.sleep(200L);
                    } catch (Exception e) {
                    }
                    LicenseCache cache = new LicenseCache();
                    String ruleText = cache.load(mainActivity, null);
                    ActivityScope scope = Checks.scopeOf(mainActivity);
                    mainActivity.runOnUiThread(new ResultRunnable(generation, mainActivity, scope, ruleText, cache, 0));
                } catch (Throwable th) {
                    // A failure here schedules kind 3, which does the same as kind 4.
                    mainActivity.runOnUiThread(new MainActivityTask(generation, mainActivity, 3));
                }
                return;
            }
            case 3: {
                MainActivity mainActivity = (MainActivity) this.target;
                // Only the still-current operation may stop the VPN, so an older generation does
                // nothing. Any error from stopping is swallowed.
                if (this.generation == mainActivity.operationCounter.get()) {
                    try {
                        mainActivity.stopVpnQuietly();
                    } catch (Throwable th) {
                    }
                }
                return;
            }
            case 4: {
                MainActivity mainActivity = (MainActivity) this.target;
                if (this.generation == mainActivity.operationCounter.get()) {
                    try {
                        mainActivity.stopVpnQuietly();
                    } catch (Throwable th) {
                    }
                }
                return;
            }
            case 5: {
                MainActivity mainActivity = (MainActivity) this.target;
                // The switching flag is reset only for the current operation and only while the
                // activity is alive.
                if (generation == mainActivity.operationCounter.get() && !mainActivity.destroyed && !mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    try {
                        mainActivity.switching.setValue(Boolean.FALSE);
                    } catch (Throwable th) {
                    }
                }
                return;
            }
            case 6: {
                MainActivity mainActivity = (MainActivity) this.target;
                if (generation == mainActivity.operationCounter.get() && !mainActivity.destroyed && !mainActivity.isFinishing()) {
                    try {
                        // The failed rule switch is reported with a null argument, and any
                        // exception it throws is ignored.
                        mainActivity.onRuleSwitchFailed(null);
                    } catch (Throwable th) {
                    }
                }
                return;
            }
            default:
                // Kinds outside 0 to 6 have no job and end by throwing.
                Casts.checkCast(this.target);
                throw null;
        }
    }
}
