/*
 * Makes the verification screen's worker: a daemon thread named "verification-page", so a load
 * left running never keeps the process alive.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "verification-page");
        thread.setDaemon(true);
        return thread;
    }
}
