package app.core;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose's BroadcastFrameClock: its awaiters, changed under lock. */
public final class AwaiterGroup {
    public final Object lock = new Object();
    public final List<Awaiter> awaiters = new ArrayList<>();
}
