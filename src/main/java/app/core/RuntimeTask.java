/*
 * DnsVpnService's main-looper runnables, by kind. 0 (pendingFloatTask) is the status tick while a
 * session runs: it reads the relay's counters, keeps LicenseCache.statusCount and the rule state's
 * text, publishes a change, brings the floating window in step and posts itself again a second
 * later. 1 (pendingReloadTask) is the debounced relay reset after a network change; it acts only
 * while its generation is current and a reset is pending. stopNetworkMonitoring removes both.
 */
package app.core;

import com.syrotia.app.DnsVpnService;

public final class RuntimeTask implements Runnable {
    public final DnsVpnService service;
    public final int kind;
    public final int generation;

    public RuntimeTask(DnsVpnService service, int kind, int generation) {
        this.service = service;
        this.kind = kind;
        this.generation = generation;
    }

    @Override
    public void run() {
        DnsVpnService s = service;
        if (kind == 1) {
            if (s.pendingReloadTask == this) s.pendingReloadTask = null;
            if (generation != s.reloadGeneration || !DnsVpnService.running || !s.resetPending) return;
            s.resetPending = false;
            try {
                s.nativeRequestReset();
            } catch (Throwable ignored) {
            }
            return;
        }
        if (s.pendingFloatTask != this || !DnsVpnService.running) return;
        long count = 0L;
        try {
            // Index 3 of the relay's counters holds the rules in force.
            long[] stats = s.nativeGetRelayStats();
            if (stats != null && stats.length > 3) count = stats[3];
        } catch (Throwable ignored) {
        }
        boolean changed = count != LicenseCache.statusCount;
        LicenseCache.statusCount = count;
        String text = Checks.formatStatus(count, true);
        synchronized (s.ruleState) {
            s.ruleState.text = text;
        }
        if (changed) StatusHub.publishNow();
        DnsVpnService.refreshFloat(s);
        s.mainHandler.postDelayed(this, 1000L);
    }
}
