package app.core;

import android.content.Intent;

import com.syrotia.app.AuthActivity;
import com.syrotia.app.MainActivity;

/** Posted after a successful unbind (tag 9): back to the sign-in screen in a fresh task. */
public final class DelayedAction implements Runnable {
    public final MainActivity activity;

    public DelayedAction(int tag, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Intent intent = new Intent(activity, AuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
