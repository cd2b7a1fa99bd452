/*
 * Watches the underlying (non-VPN) network for DnsVpnService. The first network seen is the
 * current one; a switch to another network, the loss of the current one or a change of its link
 * properties (after the first report) marks a relay reset as pending and (re)posts a debounced
 * RuntimeTask kind 1 carrying the current reloadGeneration.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;

import com.syrotia.app.DnsVpnService;

public final class NetworkWatcher extends ConnectivityManager.NetworkCallback {
    public final DnsVpnService service;
    public Network current;
    public LinkProperties currentLinks;

    public NetworkWatcher(DnsVpnService service) {
        this.service = service;
    }

    @Override
    public void onAvailable(Network network) {
        Network previous = current;
        current = network;
        if (!network.equals(previous)) currentLinks = null;
        if (previous != null && !previous.equals(network)) scheduleReset();
    }

    @Override
    public void onLost(Network network) {
        if (network.equals(current)) {
            current = null;
            currentLinks = null;
            scheduleReset();
        }
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        if (!network.equals(current)) return;
        LinkProperties previous = currentLinks;
        currentLinks = linkProperties;
        if (previous != null && !previous.equals(linkProperties)) scheduleReset();
    }

    public void scheduleReset() {
        if (!DnsVpnService.running || service.networkCallback != this) return;
        service.resetPending = true;
        RuntimeTask previous = service.pendingReloadTask;
        if (previous != null) service.mainHandler.removeCallbacks(previous);
        RuntimeTask task = new RuntimeTask(service, 1, service.reloadGeneration);
        service.pendingReloadTask = task;
        service.mainHandler.postDelayed(task, 1500L);
    }
}
