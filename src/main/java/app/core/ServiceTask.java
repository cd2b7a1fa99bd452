/*
 * DnsVpnService's small jobs, by kind: 0 primes the relay's DNS on the "vpn-dns-prime" thread and
 * then releases dnsPrimed, so the next accepted rule set can prime again; 1 brings the floating
 * window in step on the main thread; 2 reports on the main thread that the native engine is
 * missing, through a Toast and a published status code.
 */
package app.core;

import android.widget.Toast;

import com.syrotia.app.DnsVpnService;

public final class ServiceTask implements Runnable {
    /** statusCode published when a start found no native engine. */
    public static final int ENGINE_MISSING = 2;

    public final DnsVpnService service;
    public final int kind;

    public ServiceTask(DnsVpnService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                try {
                    if (DnsVpnService.running) service.nativePrimeDns();
                } catch (Throwable ignored) {
                } finally {
                    DnsVpnService.dnsPrimed.set(false);
                }
                return;
            case 1:
                DnsVpnService.refreshFloat(service);
                return;
            default:
                LicenseCache.statusCode = ENGINE_MISSING;
                StatusHub.publishNow();
                Toast.makeText(service, "加速引擎不可用，无法启动", Toast.LENGTH_LONG).show();
        }
    }
}
