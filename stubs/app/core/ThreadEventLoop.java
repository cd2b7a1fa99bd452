package app.core;

import java.util.concurrent.locks.LockSupport;

// Stand-in for kotlinx.coroutines.BlockingEventLoop (renamed): the event loop of one thread, which
// a dispatched block wakes.
public final class ThreadEventLoop extends EventLoop {
    public final Thread thread;

    public ThreadEventLoop(Thread thread) {
        this.thread = thread;
    }

    @Override
    protected void wake() {
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread);
        }
    }
}
