/*
 * Runs sign-in screen work on a worker thread; the tag picks the job. Tag 3 fetches update details
 * into a shared holder and counts down a latch that ActivityTask waits on. Any other tag verifies
 * a key, then on the main thread opens the main screen or restores the controls and shows why it
 * failed.
 */
package app.core;

import com.syrotia.app.AuthActivity;

import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

/**
 * Sign-in screen work off the main thread. Tag 3 asks the licence hosts for the latest version
 * and always leaves an UpdateResult in the holder (hasUpdate false on failure); tag 4 verifies the
 * entered key and shows the outcome.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Holder or activity by constructor; tag 3 expects the holder form.
     */
    public final Object first;
    public final int tag;
    /**
     * Latch or key, matching first.
     */
    public final Object second;

    public BackgroundTask(UpdateResult[] holder, int tag, CountDownLatch done) {
        this.first = holder;
        this.tag = tag;
        this.second = done;
    }

    public BackgroundTask(AuthActivity activity, int tag, String key) {
        this.first = activity;
        this.tag = tag;
        this.second = key;
    }

    @Override
    public void run() {
        // Any tag other than 3 takes the verify path, which casts to the activity and key.
        if (tag == 3) {
            checkUpdate((UpdateResult[]) first, (CountDownLatch) second);
        } else {
            verify((AuthActivity) first, (String) second);
        }
    }

    private static void checkUpdate(UpdateResult[] holder, CountDownLatch done) {
        UpdateResult result = new UpdateResult();
        try {
            JSONObject json = new JSONObject(LicenseManager.fetchFromHosts("/update"));
            result.latestVersion = json.optString("latestVersion", "");
            // An update needs both the flag and a non-empty version; for example hasUpdate true
            // with latestVersion "" yields false.
            result.hasUpdate = json.optBoolean("hasUpdate", false) && !result.latestVersion.isEmpty();
            result.force = json.optBoolean("force", false);
            result.notes = json.optString("notes", "");
            result.downloadUrl = json.optString("downloadUrl", "");
        } catch (Exception e) {
            // A fetch or JSON error leaves hasUpdate false, and fields set before the throw stay
            // as they were.
            result.hasUpdate = false;
        } finally {
            // Done in finally so the holder is filled and waiters are released on every outcome,
            // not only after their timeout.
            holder[0] = result;
            done.countDown();
        }
    }

    private static void verify(AuthActivity activity, String key) {
        // Uses the generation current when verification starts.
        UnbindResult r = LicenseManager.verifyLicense(activity, key, LicenseManager.getGeneration());
        activity.runOnUiThread(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) return;
            if (r.success) {
                activity.setStatusMessage("验证成功，正在进入…");
                activity.setStatusColor(Palette.accent);
                activity.openMainActivity();
                return;
            }
            // Busy is cleared on every failure, before the kill-switch branch.
            activity.setBusy(false);
            if (r.killSwitchTriggered) {
                // submitKami re-shows the locked state once securityFailed is set.
                activity.securityFailed = true;
                activity.submitKami();
                return;
            }
            activity.setSubmitEnabled(true);
            activity.setButtonText("验证登录");
            // A stale result restores the button but shows no message and does not count as a
            // retry.
            if (r.stale) return;
            // Counts only real failures: not successes, kill-switch or stale results.
            activity.retryCount++;
            String message = r.message;
            if (message == null || message.isEmpty()) {
                // A network error asks for a connection check; any other failure asks the user to
                // check the key.
                message = r.networkError ? "无法连接验证服务，请检查网络后重试" : "验证失败，请检查卡密";
            }
            activity.setStatusMessage(message);
            activity.setStatusColor(Palette.error);
        });
    }
}
