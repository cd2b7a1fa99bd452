package app.core;

import com.syrotia.app.MainActivity;

/** Runs 500 ms after a stop: the status is read again once the service has gone. */
public final class StatusRunnable implements Runnable {
    public final MainActivity activity;

    public StatusRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.restartCheck == this) {
            activity.restartCheck = null;
        }
        if (!activity.destroyed) {
            activity.refreshStatus();
        }
    }
}
