package app.core;

// Stand-in for kotlinx.coroutines.sync.MutexImpl (renamed): a Mutex that may start locked.
public final class MutexLock extends OwnerLock {
    public MutexLock(boolean locked) {
        if (locked) {
            permit.acquireUninterruptibly();
        }
    }
}
