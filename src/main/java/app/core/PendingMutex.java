package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class PendingMutex {
    public final AtomicReference pending = new AtomicReference<>(null);
    public final MutexLock mutex = new MutexLock(false);
}
