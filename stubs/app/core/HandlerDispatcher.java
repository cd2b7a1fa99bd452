package app.core;

import android.os.Handler;
import android.os.Looper;

// Stand-in for kotlinx.coroutines.android.HandlerContext (renamed): dispatches to an Android Handler.
// Its immediate twin runs a block in place when already on the handler's looper.
public final class HandlerDispatcher extends HandlerHost {
    public final String name;
    public final boolean invokeImmediately;
    public final ExecutionContext immediate;

    public HandlerDispatcher(Handler handler, String name, boolean invokeImmediately) {
        super(handler);
        this.name = name;
        this.invokeImmediately = invokeImmediately;
        this.immediate = invokeImmediately ? this : new HandlerDispatcher(handler, name, true);
    }

    @Override
    public void dispatch(Runnable block) {
        handler.post(block);
    }

    @Override
    public boolean isDispatchNeeded() {
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
    }

    @Override
    public String toString() {
        return name != null ? (invokeImmediately ? name + ".immediate" : name) : handler.toString();
    }
}
