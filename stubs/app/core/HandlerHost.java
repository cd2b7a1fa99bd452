package app.core;

import android.os.Handler;

// Stand-in for kotlinx.coroutines.android.HandlerDispatcher (renamed): a dispatcher over an Android
// Handler.
public abstract class HandlerHost extends TaskDispatcher {
    public final Handler handler;

    public HandlerHost(Handler handler) {
        this.handler = handler;
    }
}
