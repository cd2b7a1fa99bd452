package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;

// Stand-in for Compose's Recomposer (renamed): runs the recompositions its compositions ask for, all
// that are pending in one main-looper post, while it runs (from the owner's ON_CREATE) and its frames
// are not paused (between ON_START and ON_STOP). cancel shuts it down: its job and the compositions'
// effects are cancelled and no recomposition runs any more.
public final class UiRecomposer implements CompositionParent {
    public final SnapshotState state = new SnapshotState(RecomposerPhase.Inactive, SnapshotPolicy.DEFAULT);
    public final Object stateLock = new Object();
    public boolean frameClockPaused;
    final CoroutineTask job;
    private final LinkedHashSet<Composition> pending = new LinkedHashSet<>();
    private final ArrayList<Runnable> shutdownListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean posted;

    public UiRecomposer(ExecutionContext context) {
        this.job = new CoroutineTask(context, true, false);
    }

    private RecomposerPhase phase() {
        return (RecomposerPhase) state.getValue();
    }

    void unregister(Composition composition) {
        synchronized (stateLock) {
            pending.remove(composition);
        }
    }

    @Override
    public void schedule(Composition composition) {
        synchronized (stateLock) {
            if (phase().compareTo(RecomposerPhase.ShuttingDown) <= 0) {
                return;
            }
            pending.add(composition);
        }
        post();
    }

    private void post() {
        synchronized (stateLock) {
            if (posted || pending.isEmpty() || frameClockPaused || phase().compareTo(RecomposerPhase.Idle) < 0) {
                return;
            }
            posted = true;
        }
        handler.post(this::runPending);
    }

    private void runPending() {
        ArrayList<Composition> work;
        synchronized (stateLock) {
            posted = false;
            if (frameClockPaused || phase().compareTo(RecomposerPhase.Idle) < 0) {
                return;
            }
            work = new ArrayList<>(pending);
            pending.clear();
        }
        for (Composition composition : work) {
            composition.recompose();
        }
    }

    // The owner is created: recompositions may run.
    public void start() {
        if (phase() == RecomposerPhase.Inactive) {
            state.setValue(RecomposerPhase.Idle);
        }
        post();
    }

    public void setPaused(boolean paused) {
        synchronized (stateLock) {
            frameClockPaused = paused;
        }
        post();
    }

    // Runs listener when this recomposer has shut down (at once if it has).
    public void onShutDown(Runnable listener) {
        synchronized (stateLock) {
            if (phase() != RecomposerPhase.ShutDown) {
                shutdownListeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    public void cancel() {
        ArrayList<Runnable> listeners;
        synchronized (stateLock) {
            if (phase() == RecomposerPhase.ShutDown) {
                return;
            }
            pending.clear();
            listeners = new ArrayList<>(shutdownListeners);
            shutdownListeners.clear();
        }
        state.setValue(RecomposerPhase.ShutDown);
        job.cancel(null);
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
