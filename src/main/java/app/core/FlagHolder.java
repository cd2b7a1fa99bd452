/*
 * Shares one static AtomicBoolean flag that starts false, visible to every thread.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 用 AtomicBoolean 记录全局状态标志。
 */
public abstract class FlagHolder {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
