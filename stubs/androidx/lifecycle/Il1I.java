package androidx.lifecycle;

import app.core.LifecycleEvent;
import app.core.LifecycleHost;
import app.core.LifecycleObserver;
import app.core.LifecycleState;

import java.util.ArrayList;

// Stand-in for androidx.lifecycle.Lifecycle (obfuscated): observers of an owner's lifecycle. l() is
// addObserver: a new observer is first brought up to the current state, event by event.
public abstract class Il1I {
    protected final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    public abstract LifecycleState getCurrentState();

    protected abstract LifecycleHost owner();

    public void l(LifecycleObserver observer) {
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
