/*
 * Lock-guarded pair of callback lists plus a pending-frame flag that starts true.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class FrameBuffer {
    public final Object lock = new Object();
    public List pendingCallbacks = new ArrayList();
    public List nextCallbacks = new ArrayList();
    public boolean hasPendingFrame = true;
}
