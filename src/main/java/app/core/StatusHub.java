/*
 * Where the VPN side publishes its state. Writers bump version and take a snapshot together under
 * LOCK, then publish outside it; publish keeps the latest snapshot and runs every listener, which
 * is how the home screen follows the service (a listener posts its own refresh to the main thread).
 */
package app.core;

import com.syrotia.app.DnsVpnService;

import java.util.concurrent.CopyOnWriteArrayList;

public final class StatusHub {
    public static final Object LOCK = new Object();
    public static long version;
    /** The last published snapshot, or null before the first. */
    public static volatile StatusSnapshot latest;
    public static final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    private StatusHub() {
    }

    public static StatusSnapshot snapshot() {
        DnsVpnService service = DnsVpnService.instance;
        return new StatusSnapshot(version, DnsVpnService.running, service != null && service.starting,
                DnsVpnService.revoked, DnsVpnService.revokedAtMillis, DnsVpnService.rulesVersion.get(),
                LicenseCache.statusCount, LicenseCache.statusCode);
    }

    public static void publish(StatusSnapshot snapshot) {
        latest = snapshot;
        for (Runnable listener : listeners) {
            try {
                listener.run();
            } catch (Throwable ignored) {
            }
        }
    }

    /** Bumps the version, takes a snapshot and publishes it, as stopVpn does. */
    public static void publishNow() {
        StatusSnapshot snapshot;
        synchronized (LOCK) {
            version += 1L;
            snapshot = snapshot();
        }
        publish(snapshot);
    }
}
