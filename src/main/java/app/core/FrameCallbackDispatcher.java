/*
 * Runs the host dispatcher's queued work on either a Choreographer frame or a handler post of this
 * same object. A frame drains tasks, swaps the host's callback lists under its lock and runs the
 * detached list outside it.
 */
package app.core;

import android.view.Choreographer;

import java.util.List;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback, Runnable {
    public final UiDispatcher host;

    public FrameCallbackDispatcher(UiDispatcher host) {
        this.host = host;
    }

    public final void doFrame(long nanos) {
        this.host.handler.removeCallbacks(this);
        UiDispatcher.drainTasks(this.host);
        UiDispatcher dispatcher = this.host;
        List callbacks;
        synchronized (dispatcher.lock) {
            if (!dispatcher.frameScheduled) {
                return;
            }
            dispatcher.frameScheduled = false;
            callbacks = dispatcher.frameCallbacks;
            // Swapping lets callbacks registered during the loop land in the other list for the
            // next frame.
            dispatcher.frameCallbacks = dispatcher.spareFrameCallbacks;
            dispatcher.spareFrameCallbacks = callbacks;
        }
        int size = callbacks.size();
        for (int i = 0; i < size; i++) {
            ((Choreographer.FrameCallback) callbacks.get(i)).doFrame(nanos);
        }
        callbacks.clear();
    }

    @Override // java.lang.Runnable
    public final void run() {
        UiDispatcher.drainTasks(this.host);
        UiDispatcher dispatcher = this.host;
        synchronized (dispatcher.lock) {
            if (dispatcher.frameCallbacks.isEmpty()) {
                // The Choreographer registration is dropped only when nothing waits, so pending
                // frame callbacks still get their frame.
                dispatcher.choreographer.removeFrameCallback(this);
                dispatcher.frameScheduled = false;
            }
        }
    }
}
