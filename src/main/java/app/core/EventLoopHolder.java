/*
 * Gives each thread one EventLoop, created lazily as a ThreadEventLoop on that thread's first
 * getEventLoop call and returned unchanged after that.
 */
package app.core;

/**
 * 按线程保存事件循环；当前线程没有时创建一个 [ThreadEventLoop]。
 */
public abstract class EventLoopHolder {

    public static final ThreadLocal eventLoopLocal = new ThreadLocal();


    public static EventLoop getEventLoop() {

        EventLoop result = (EventLoop) eventLoopLocal.get();

        if (result != null)
            return result;

        result = new ThreadEventLoop(Thread.currentThread());

        eventLoopLocal.set(result);

        return result;
    }

}
