package androidx.lifecycle;

import app.core.LifecycleEvent;
import app.core.LifecycleHost;
import app.core.LifecycleObserver;
import app.core.LifecycleState;

import java.util.ArrayList;

// Stand-in for androidx.lifecycle.LifecycleRegistry (its current state in the obfuscated field lIllI):
// handleLifecycleEvent moves the state and tells every observer, in the order they were added.
public class LifecycleRegistry extends Il1I {
    public final LifecycleHost host;
    public LifecycleState lIllI = LifecycleState.INITIALIZED;

    public LifecycleRegistry(LifecycleHost host) {
        this.host = host;
    }

    @Override
    public LifecycleState getCurrentState() {
        return lIllI;
    }

    @Override
    protected LifecycleHost owner() {
        return host;
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        if (lIllI == event.target) {
            return;
        }
        if (lIllI == LifecycleState.INITIALIZED && event.target == LifecycleState.DESTROYED) {
            throw new IllegalStateException("State must be at least CREATED to move to DESTROYED, but was " + lIllI);
        }
        lIllI = event.target;
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            if (observers.contains(observer)) {
                observer.onStateChanged(host, event);
            }
        }
        if (lIllI == LifecycleState.DESTROYED) {
            observers.clear();
        }
    }
}
