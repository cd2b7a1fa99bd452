package app.core;

import com.syrotia.app.AuthActivity;

/**
 * Tag 4: the update dialog's outcome, shared by its callbacks and run at most once. After an
 * optional update the sign-in screen becomes ready; a forced update never gets past its dialog.
 */
public final class UpdateCallback implements Runnable {
    public final UpdateResult update;
    public final BooleanBox done;
    public final AuthActivity activity;

    public UpdateCallback(UpdateResult update, BooleanBox done, AuthActivity activity, int tag) {
        this.update = update;
        this.done = done;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (done.value) return;
        done.value = true;
        if (!update.force) {
            ActivityTask.ready(activity);
        }
    }
}
