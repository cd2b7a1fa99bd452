package app.core;

// Stand-in for kotlinx.coroutines.BlockingEventLoop (renamed): the event loop of one thread, as
// EventLoopHolder creates it.
public final class ThreadEventLoop extends EventLoop {
    public ThreadEventLoop(Thread thread) {
    }
}
