package androidx.lifecycle;

import app.core.LifecycleEvent;
import app.core.LifecycleHost;
import app.core.LifecycleObserver;
import app.core.LifecycleState;

import java.util.ArrayList;

// Stand-in for androidx.lifecycle.Lifecycle: observers of an owner's lifecycle. In addObserver
// a new observer is first brought up to the current state, event by event.
public abstract class Lifecycle {
    protected final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    public abstract LifecycleState getCurrentState();

    protected abstract LifecycleHost owner();

    public void addObserver(LifecycleObserver observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        LifecycleState at = getCurrentState() == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED;
        while (at.compareTo(getCurrentState()) < 0 && observers.contains(observer)) {
            LifecycleEvent event = LifecycleEvent.upFrom(at);
            observer.onStateChanged(owner(), event);
            at = event.target;
        }
    }

    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }
}
