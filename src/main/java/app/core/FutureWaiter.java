package app.core;

import com.syrotia.app.AuthActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Tag 1: waits for the licensed start's check and turns it into authState: 0 go on (passed, or the
 * service unreachable while the stored licence has not expired), 1 the licence is refused or
 * expired, 2 the environment failed the integrity check, 3 the check is stale. Then
 * handleLaunchState runs on the main thread.
 */
public final class FutureWaiter implements Runnable {
    public final Future<?> future;
    public final AuthActivity activity;
    public final ExecutorService executor;

    public FutureWaiter(Future<?> future, AuthActivity activity, ExecutorService executor, int tag) {
        this.future = future;
        this.activity = activity;
        this.executor = executor;
    }

    @Override
    public void run() {
        UnbindResult r = null;
        try {
            r = (UnbindResult) future.get(activity.longTimeoutMs, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            future.cancel(true);
        } finally {
            executor.shutdownNow();
        }
        int state;
        if (r != null && r.success) {
            state = 0;
        } else if (r != null && r.killSwitchTriggered) {
            state = 2;
        } else if (r != null && r.stale) {
            state = 3;
        } else if (r == null || r.networkError) {
            state = LicenseManager.getStoredExpiry(activity) > System.currentTimeMillis() / 1000 ? 0 : 1;
        } else {
            state = 1;
        }
        activity.authState = state;
        activity.authReady = true;
        activity.runOnUiThread(activity::handleLaunchState);
    }
}
