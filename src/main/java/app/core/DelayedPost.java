/*
 * Runs AuthActivity.submitKami later as a posted job; the tag is accepted but not kept.
 */
package app.core;

import com.syrotia.app.AuthActivity;

/** Tag 4: the auto-login submit, posted by AuthActivity.scheduleVerify. */
public final class DelayedPost implements Runnable {
    public final AuthActivity activity;

    public DelayedPost(AuthActivity activity, int tag) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The post may fire after the activity has begun finishing, so the submit is skipped then.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.submitKami();
        }
    }
}
