/*
 * Application startup hook that prepares TicketVerifier's shared state, installs the tamper
 * listener and runs the first integrity check. appContext is set before performCheck, because with
 * a null context the signature check would be skipped.
 */
package com.syrotia.app;

import android.app.Application;
import android.content.Context;

import app.core.DispatchRunnable;
import app.core.TicketVerifier;

public final class SecurityApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        {
            Object lock = TicketVerifier.lock;
            Context applicationContext = getApplicationContext();
            synchronized (TicketVerifier.lock) {
                TicketVerifier.appContext = applicationContext == null ? this : applicationContext;
                TicketVerifier.clockRestored = false;
            }
        }

        // The listener is installed before the first check so a tamper found during startup still
        // triggers it.
        IntegrityGuard.tamperListener = new DispatchRunnable(4, this);

        Context ctx = getApplicationContext();
        IntegrityGuard.appContext = ctx == null ? this : ctx;

        IntegrityGuard.performCheck();
    }
}
