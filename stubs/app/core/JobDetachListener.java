package app.core;

import android.view.View;

// Stand-in for the window recomposer's job-cancelling detach listener (renamed).
public final class JobDetachListener implements View.OnAttachStateChangeListener {
    public final CoroutineTask job;

    public JobDetachListener(int tag, CoroutineTask job) {
        this.job = job;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        job.cancel(null);
    }
}
