package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's AndroidUiDispatcher (renamed): queues blocks and runs them from one Handler
// post on its looper (the main Looper for UiDispatcher.main). FrameCallbackDispatcher is the posted
// runnable; it drains the queue and then the frame callbacks.
public final class UiDispatcher extends TaskDispatcher {
    public static final MainLazy main = new MainLazy();

    // The dispatcher of the calling thread's looper, or null on a thread without one.
    public static final ThreadLocal<UiDispatcher> currentThread = ThreadLocal.withInitial(() -> {
        Looper looper = Looper.myLooper();
        return looper == null ? null : new UiDispatcher(Choreographer.getInstance(), new Handler(looper));
    });

    public final Choreographer choreographer;
    public final Handler handler;
    public final Object lock = new Object();
    public List frameCallbacks = new ArrayList();
    public List spareFrameCallbacks = new ArrayList();
    public boolean frameScheduled;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean drainScheduled;
    private final FrameCallbackDispatcher dispatchCallback = new FrameCallbackDispatcher(this);

    public UiDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
    }

    // Runs the queued blocks until the queue is empty, blocks queued meanwhile included.
    public static void drainTasks(UiDispatcher dispatcher) {
        while (true) {
            Runnable next;
            synchronized (dispatcher.lock) {
                next = dispatcher.queue.poll();
                if (next == null) {
                    dispatcher.drainScheduled = false;
                    return;
                }
            }
            next.run();
        }
    }

    @Override
    public void dispatch(Runnable block) {
        synchronized (lock) {
            queue.add(block);
            if (drainScheduled) {
                return;
            }
            drainScheduled = true;
        }
        // Made off the main thread, the dispatcher has no Choreographer; it then drains in a plain post.
        handler.post(choreographer != null ? dispatchCallback : () -> drainTasks(this));
    }

    @Override
    public String toString() {
        return "AndroidUiDispatcher";
    }

    // The main-thread dispatcher, made on first use.
    public static final class MainLazy {
        private UiDispatcher value;

        public synchronized Object getValue() {
            if (value == null) {
                Looper looper = Looper.getMainLooper();
                Choreographer choreographer = Looper.myLooper() == looper ? Choreographer.getInstance() : null;
                value = new UiDispatcher(choreographer, new Handler(looper));
            }
            return value;
        }
    }
}
