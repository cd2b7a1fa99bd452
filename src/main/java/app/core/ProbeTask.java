/*
 * DnsVpnService's thread jobs that may block, by kind: 0 stops the relay and then closes the
 * tunnel descriptor (the payload, may be null), also when the engine is absent; 1 resolves
 * ipv4only.arpa (RFC 7050) for the NAT64 probe and stores one answer, an IPv6 one if there is, in
 * the payload InetAddress[1].
 */
package app.core;

import android.os.ParcelFileDescriptor;

import com.syrotia.app.DnsVpnService;

import java.net.Inet6Address;
import java.net.InetAddress;

public final class ProbeTask implements Runnable {
    public final DnsVpnService service;
    public final int kind;
    public final Object payload;

    public ProbeTask(DnsVpnService service, int kind, Object payload) {
        this.service = service;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 0) {
            try {
                if (DnsVpnService.nativeLoaded) service.nativeStopRelay();
            } catch (Throwable ignored) {
            }
            if (payload != null) {
                try {
                    ((ParcelFileDescriptor) payload).close();
                } catch (Throwable ignored) {
                }
            }
            return;
        }
        InetAddress[] out = (InetAddress[]) payload;
        try {
            InetAddress[] answers = InetAddress.getAllByName("ipv4only.arpa");
            InetAddress pick = answers.length > 0 ? answers[0] : null;
            for (InetAddress answer : answers) {
                if (answer instanceof Inet6Address) {
                    pick = answer;
                    break;
                }
            }
            out[0] = pick;
        } catch (Throwable ignored) {
        }
    }
}
