package androidx.compose.ui.platform;

import android.view.View;

import app.core.LifecycleEvent;
import app.core.LifecycleHost;
import app.core.LifecycleObserver;
import app.core.MutableRef;
import app.core.PausableFrameClock;
import app.core.TaskScope;
import app.core.UiRecomposer;

// Stand-in for Compose's window-recomposer lifecycle observer: ON_CREATE lets the recomposer run,
// ON_START/ON_STOP resume/pause its frames, ON_DESTROY cancels it.
public final class WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2 implements LifecycleObserver {
    public final PausableFrameClock pausableClock;
    public final UiRecomposer recomposer;

    /**
     * scope, motionScale and rootView are ignored here, whereas Compose launches the recomposer's
     * run loop in that scope on ON_CREATE.
     */
    public WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2(TaskScope scope, PausableFrameClock pausableClock,
            UiRecomposer recomposer, MutableRef motionScale, View rootView) {
        this.pausableClock = pausableClock;
        this.recomposer = recomposer;
    }

    @Override
    public void onStateChanged(LifecycleHost source, LifecycleEvent event) {
        switch (event) {
            case ON_CREATE:
                recomposer.start();
                break;
            case ON_START:
                if (pausableClock != null) {
                    pausableClock.resume();
                }
                recomposer.setPaused(false);
                break;
            case ON_STOP:
                if (pausableClock != null) {
                    pausableClock.pause();
                }
                recomposer.setPaused(true);
                break;
            case ON_DESTROY:
                recomposer.cancel();
                source.getLifecycle().removeObserver(this);
                break;
            default:
                break;
        }
    }
}
