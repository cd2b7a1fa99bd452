package androidx.lifecycle;

import app.core.LifecycleEvent;
import app.core.LifecycleHost;
import app.core.LifecycleObserver;
import app.core.LifecycleState;

import java.util.ArrayList;

// Stand-in for androidx.lifecycle.LifecycleRegistry (its current state in the field state):
// handleLifecycleEvent moves the state and tells every observer, in the order they were added.
public class LifecycleRegistry extends Lifecycle {
    public final LifecycleHost host;
    public LifecycleState state = LifecycleState.INITIALIZED;

    public LifecycleRegistry(LifecycleHost host) {
        this.host = host;
    }

    @Override
    public LifecycleState getCurrentState() {
        return state;
    }

    @Override
    protected LifecycleHost owner() {
        return host;
    }

    /**
     * Unlike androidx, this stub checks no thread and skips intermediate events; each observer
     * gets only this one event.
     */
    public void handleLifecycleEvent(LifecycleEvent event) {
        if (state == event.target) {
            return;
        }
        if (state == LifecycleState.INITIALIZED && event.target == LifecycleState.DESTROYED) {
            throw new IllegalStateException("State must be at least CREATED to move to DESTROYED, but was " + state);
        }
        state = event.target;
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            if (observers.contains(observer)) {
                observer.onStateChanged(host, event);
            }
        }
        if (state == LifecycleState.DESTROYED) {
            observers.clear();
        }
    }
}
