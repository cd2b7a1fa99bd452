package app.core;

import java.util.concurrent.Semaphore;

// Stand-in for kotlinx.coroutines.sync.Mutex (renamed): one holder at a time, released by its owner.
public class OwnerLock {
    protected final Semaphore permit = new Semaphore(1);
    protected volatile Object owner;

    // unlock(owner): the owner given must be the one that locked it.
    public void release(Object owner) {
        if (permit.availablePermits() > 0) {
            throw new IllegalStateException("This mutex is not locked");
        }
        if (this.owner != owner) {
            throw new IllegalStateException("This mutex is locked by " + this.owner + ", but " + owner + " is expected");
        }
        this.owner = null;
        permit.release();
    }
}
