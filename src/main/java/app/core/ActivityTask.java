package app.core;

import com.syrotia.app.AuthActivity;

import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The unlicensed start's notice fetch and its coordinator. The fetch (activity first) leaves the
 * notice text, or "", and counts down noticeDone. The coordinator (latch first) waits for it, then
 * on the main thread shows the notice dialog, or goes on to the update result and the ready state.
 */
public final class ActivityTask implements Runnable {
    public final AuthActivity activity;
    public final String[] notice;
    public final CountDownLatch noticeDone;
    public final UpdateResult[] update;
    public final CountDownLatch updateDone;
    public final boolean coordinator;

    public ActivityTask(AuthActivity activity, String[] notice, CountDownLatch noticeDone, UpdateResult[] update, CountDownLatch updateDone) {
        this(activity, notice, noticeDone, update, updateDone, false);
    }

    public ActivityTask(CountDownLatch noticeDone, AuthActivity activity, String[] notice, UpdateResult[] update, CountDownLatch updateDone) {
        this(activity, notice, noticeDone, update, updateDone, true);
    }

    private ActivityTask(AuthActivity activity, String[] notice, CountDownLatch noticeDone, UpdateResult[] update,
                         CountDownLatch updateDone, boolean coordinator) {
        this.activity = activity;
        this.notice = notice;
        this.noticeDone = noticeDone;
        this.update = update;
        this.updateDone = updateDone;
        this.coordinator = coordinator;
    }

    @Override
    public void run() {
        if (!coordinator) {
            String text = "";
            try {
                text = new JSONObject(LicenseManager.fetchFromHosts("/notice")).optString("notice", "").trim();
            } catch (Exception ignored) {
            } finally {
                notice[0] = text;
                noticeDone.countDown();
            }
            return;
        }
        await(noticeDone, activity.shortTimeoutMs);
        activity.runOnUiThread(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) return;
            String text = notice[0];
            if (text != null && !text.isEmpty()) {
                activity.showNoticeDialog(text, update, updateDone);
            } else {
                afterNotice(activity, update, updateDone);
            }
        });
    }

    /**
     * Main thread: shows the update dialog once the update check is done, or the ready state.
     * While the check still runs, the controls wait (updateChecking) without blocking the thread.
     */
    public static void afterNotice(AuthActivity activity, UpdateResult[] update, CountDownLatch updateDone) {
        if (updateDone.getCount() == 0) {
            offerUpdate(activity, update[0]);
            return;
        }
        activity.updateChecking$delegate.setValue(Boolean.TRUE);
        new Thread(() -> {
            await(updateDone, activity.longTimeoutMs);
            activity.runOnUiThread(() -> {
                activity.updateChecking$delegate.setValue(Boolean.FALSE);
                offerUpdate(activity, update[0]);
            });
        }).start();
    }

    private static void offerUpdate(AuthActivity activity, UpdateResult result) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (result != null && activity.showUpdateIfNeeded(result)) return;
        ready(activity);
    }

    /** The sign-in button becomes usable, and auto-login runs if it is on. */
    public static void ready(AuthActivity activity) {
        activity.setSubmitEnabled(true);
        activity.setButtonText("验证登录");
        activity.scheduleVerify();
    }

    private static void await(CountDownLatch latch, long timeoutMs) {
        try {
            latch.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
