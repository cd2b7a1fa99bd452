package app.core;

import android.content.Context;
import android.content.Intent;

/** A Runnable that hands a tagged job to its target. */
public final class DispatchRunnable implements Runnable {

    public final int tag;
    public final Object target;

    public DispatchRunnable(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void run() {
        if (tag == 4 && target instanceof Context) {
            // Tamper listener: the VPN stops; the process lives on to show the locked screen.
            Context ctx = (Context) target;
            ctx.stopService(new Intent().setClassName(ctx, "com.syrotia.app.DnsVpnService"));
        } else if (tag == 4 && target instanceof RippleEffectView) {
            // Delayed ripple removal: the ripple returns to its unpressed state.
            RippleEffectView.resetRipple((RippleEffectView) target);
        }
    }
}
