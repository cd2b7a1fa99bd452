package app.core;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a registry of pending callbacks, changed under lock. */
public final class CallbackRegistry {
    public final Object lock = new Object();
    public final List<Callback> pendingCallbacks = new ArrayList<>();
}
