/*
 * Runs an Android VpnService that hands DNS handling to the native vpnrelay library, and keeps
 * static flags that other code reads to learn the tunnel's state. A start intent carrying a rule
 * token promotes the service to the foreground, latches the starting flag and spawns a
 * vpn-establish thread. Stop intents, revocation, destruction and any throw from start handling
 * all end in stopVpn. It stops the relay off-thread, resets shared counters under stateLock,
 * publishes a new status snapshot and tears down network monitoring, the overlay and the
 * foreground state. Rule text reaches the engine through applyRules, which bumps rulesVersion and
 * requests one DNS prime on success, while refreshFloat keeps an overlay window in step with the
 * preference and the rule state's text.
 */
package com.syrotia.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.view.View;

import app.core.Checks;
import app.core.HexTokens;
import app.core.LicenseCache;
import app.core.MutableValue;
import app.core.NetworkWatcher;
import app.core.OverlayWindowHost;
import app.core.ProbeTask;
import app.core.RuleState;
import app.core.RuntimeTask;
import app.core.ServiceTask;
import app.core.StatusHub;
import app.core.StatusSnapshot;
import app.core.VpnStartTask;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * VPN service that relays DNS through the native {@code vpnrelay} engine.
 *
 * <p>Establishes a {@link VpnService} tunnel, hands the TUN file descriptor to
 * the native engine, and applies the caller-supplied rule set.</p>
 */
public class DnsVpnService extends VpnService {

    /** Single live instance, or {@code null} when the service is not alive. */
    public static volatile DnsVpnService instance;

    /** {@code true} while a tunnel session is active. */
    public static volatile boolean running;

    /** Bumped each time a rule set was accepted by the engine. */
    public static final AtomicInteger rulesVersion = new AtomicInteger();

    /** Set while a DNS prime has been requested for the current session. */
    public static final AtomicBoolean dnsPrimed = new AtomicBoolean();

    /** Set when the system revoked the tunnel while it was not being stopped. */
    public static volatile boolean revoked = false;

    /** Revocation timestamp (0 = not revoked). */
    public static volatile long revokedAtMillis = 0L;

    /** Relay statistics baseline; cleared on stop. */
    public static volatile long relayStatsAnchor = 0L;

    /** Last persisted relay statistics mark; cleared on stop. */
    public static volatile long relayStatsMark = 0L;

    /** {@code true} once the native engine was loaded on this device. */
    public static volatile boolean nativeLoaded;

    /** TUN session descriptor held open for the tunnel's lifetime. */
    public ParcelFileDescriptor tunDescriptor;

    /**
     * Reload runnable posted to mainHandler; stopNetworkMonitoring removes it from the handler and
     * then nulls it.
     */
    public RuntimeTask pendingReloadTask;
    /**
     * Callback registered with connectivityManager; stopNetworkMonitoring tries to unregister it
     * only when both are non-null, and always nulls it.
     */
    public NetworkWatcher networkCallback;
    /**
     * Overlay host currently on screen, or null; every failed show and every hideFloat leaves it
     * null.
     */
    public OverlayWindowHost floatWindow;
    /**
     * Overlay runnable posted to mainHandler; removed and nulled together with pendingReloadTask.
     */
    public RuntimeTask pendingFloatTask;
    public ConnectivityManager connectivityManager;

    /** Set once a stop has been requested for the current session. */
    public volatile boolean stopping = false;

    /** Stop-generation token, incremented on every stopVpn() call. */
    public volatile int stopGeneration = 0;

    /** Establish-generation token, incremented each time a vpn-establish thread is spawned. */
    public volatile int establishGeneration = 0;

    /** Set while an establish request is in flight. */
    public volatile boolean starting = false;

    /** Serialises stopVpn() against the session state it resets. */
    public final Object stateLock = new Object();

    /**
     * Whether the overlay is believed visible; refreshFloat rechecks this against the host's
     * attached root view before trusting it.
     */
    public boolean floatShown = false;
    /**
     * Last text pushed to the overlay, so updateFloatText can skip repeats; hideFloat clears it so
     * the next push always goes through.
     */
    public String floatText = null;

    /**
     * Holds the status text read from several threads; every access in this class synchronises on
     * this object.
     */
    public final RuleState ruleState = new RuleState();

    /**
     * Main-looper handler for overlay and reload work; stopVpn removes every callback and message
     * still queued on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Bumped whenever pending network work is cancelled. */
    public volatile int reloadGeneration = 0;

    /**
     * Cleared by stopNetworkMonitoring together with the pending tasks.
     */
    public volatile boolean resetPending = false;

    static {
        boolean loaded;
        try {
            // Any failure, including a missing library, leaves nativeLoaded false, so
            // handleStartCommand refuses to start instead of calling an unlinked native method.
            System.loadLibrary("vpnrelay");
            loaded = true;
        } catch (Throwable t) {
            loaded = false;
        }
        nativeLoaded = loaded;
    }

    /** Starts a one-off DNS prime on a daemon thread while the tunnel is up. */
    public static void requestDnsPrime() {
        // The volatile field is read once into a local, so an onDestroy that nulls it cannot race
        // between the check and the use.
        DnsVpnService service = instance;
        // compareAndSet lets only one caller spawn a prime while the flag is set; later calls
        // return without doing anything.
        if (service != null && running && dnsPrimed.compareAndSet(false, true)) {
            Thread thread = new Thread(new ServiceTask(service, 0), "vpn-dns-prime");
            thread.setDaemon(true);
            try {
                thread.start();
            } catch (Throwable t) {
                // The thread never ran, so the flag is released to let a later request try again.
                dnsPrimed.set(false);
            }
        }
    }

    /** True if a non-loopback, non-link-local IPv4 exists on a non-tunnel interface.
     *  Used to decide whether the NAT64 probe is worthwhile. */
    public static boolean hasGlobalIpv4() {
        try {
            for (java.util.Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en != null && en.hasMoreElements(); ) {
                NetworkInterface ni = en.nextElement();
                // Interfaces named tun/tap or containing ipsec/dummy are skipped so a tunnel's own
                // address does not count as native IPv4.
                if (!ni.isUp() || ni.isLoopback()) continue;
                String nm = ni.getName();
                if (nm != null) {
                    String lo = nm.toLowerCase(Locale.ROOT);
                    if (lo.startsWith("tun") || lo.startsWith("tap")
                            || lo.contains("ipsec") || lo.contains("dummy")) continue;
                }
                for (java.util.Enumeration<InetAddress> ad = ni.getInetAddresses(); ad.hasMoreElements(); ) {
                    InetAddress a = ad.nextElement();
                    if (a instanceof Inet4Address && !a.isAnyLocalAddress()
                            && !a.isLoopbackAddress() && !a.isLinkLocalAddress()) return true;
                }
            }
        } catch (Throwable ignored) {}
        // Any exception while enumerating is treated as having no IPv4, which lets
        // discoverNat64Prefix go on to check IPv6.
        return false;
    }

    /** Shows, refreshes or hides the floating status text according to the preference. */
    public static void refreshFloat(DnsVpnService service) {
        // A missing preference defaults to showing the overlay, but it is only shown while a
        // tunnel is running; otherwise the else branch hides it.
        if (service.getSharedPreferences("hsb", MODE_PRIVATE).getBoolean("float_text_enabled", true) && running) {
            if (service.floatShown) {
                OverlayWindowHost host = service.floatWindow;
                if (host != null) {
                    View root = host.composeView;
                    // A host whose root view is gone or detached is dropped, so the block below
                    // builds a fresh one in the same call.
                    if (root == null || !root.isAttachedToWindow()) {
                        service.hideFloat();
                    }
                }
            }
            // A new host is only attempted with overlay permission and a window service available.
            if (!service.floatShown && (Settings.canDrawOverlays(service) && service.getSystemService(WINDOW_SERVICE) != null)) {
                try {
                    OverlayWindowHost host = new OverlayWindowHost(service);
                    RuleState state = service.ruleState;
                    String text;
                    synchronized (state) {
                        text = state.text;
                    }
                    // With no rule-state text yet, the status is built from
                    // LicenseCache.statusCount, or from 0 when not running.
                    if (text == null) {
                        boolean isRunning = running;
                        text = Checks.formatStatus(running ? LicenseCache.statusCount : 0L, isRunning);
                    }
                    // A refused or throwing show leaves floatShown false, so the next refresh
                    // tries again.
                    if (host.show(text)) {
                        service.floatWindow = host;
                        service.floatShown = true;
                        service.floatText = text;
                    } else {
                        service.floatWindow = null;
                        service.floatShown = false;
                    }
                } catch (Throwable t) {
                    service.floatWindow = null;
                    service.floatShown = false;
                }
            }
            // The text is read again after a possible creation; updateFloatText ignores it when it
            // matches what was last pushed.
            RuleState state = service.ruleState;
            String text;
            synchronized (state) {
                text = state.text;
            }
            if (text != null) {
                service.updateFloatText(text);
            }
        } else {
            service.hideFloat();
        }
    }

    /** Hands a rule set to the running engine; {@code refresh} keeps in-flight traffic. */
    public static boolean applyRules(String rules, boolean refresh) {
        if (RuleGuard.isBlocked()) {
            return false;
        }
        DnsVpnService service = instance;
        // Blank rule text is rejected before touching the engine.
        if (service != null && !rules.trim().isEmpty()) {
            try {
                // Forces HexTokens to initialise.
                byte[] tokens = HexTokens.TABLE;
                // Strip the "#T#" header line.
                if (rules.startsWith("#T#")) {
                    // 10 is the line feed: "#T#abc\nexample.com" becomes "example.com", while a
                    // header with no line feed leaves an empty string that is still passed to the
                    // engine.
                    int newline = rules.indexOf(10);
                    if (newline < 0) {
                        rules = "";
                    } else {
                        newline++;
                        rules = rules.substring(newline);
                    }
                }
                boolean applied;
                // refresh selects nativeRefreshRules; otherwise nativeReloadRules is called.
                if (refresh) {
                    applied = service.nativeRefreshRules(rules);
                } else {
                    applied = service.nativeReloadRules(rules);
                }
                // Only a rule set the engine accepts bumps the version and triggers a prime; any
                // throw from the engine is reported as false.
                if (applied) {
                    rulesVersion.incrementAndGet();
                    requestDnsPrime();
                }
                return applied;
            } catch (Throwable t) {
                return false;
            }
        }
        return false;
    }

    /** Discover the live NAT64 prefix, bounded. Returns {@code null} when the device
     *  has native IPv4, has no global IPv6, or no usable answer arrives in time. */
    public static String discoverNat64Prefix(DnsVpnService self) {
        String prefix = null;
        try {
            // The probe runs only when there is no native IPv4 but there is a global IPv6, so
            // dual-stack and offline devices return null at once.
            if (!hasGlobalIpv4() && hasGlobalIpv6()) {
                // Single bounded wait: one daemon probe thread, one join.
                final long PROBE_MS = 3000L;
                final InetAddress[] out = new InetAddress[1];
                // The probe thread is a daemon and join waits at most 3000 ms; a late probe leaves
                // out[0] null and the method returns null.
                Thread t = new Thread(new ProbeTask(self, 1, out), "nat64-probe");
                t.setDaemon(true);
                t.start();
                t.join(PROBE_MS);
                InetAddress a = out[0];
                if (a != null) {
                    // An IPv4 answer has only four bytes, so indexing b[12] throws and the catch
                    // returns null.
                    byte[] b = a.getAddress();
                    // Accept only an answer whose low 32 bits embed 192.0.0.170 or 192.0.0.171.
                    boolean wellKnown = (b[12] & 0xFF) == 192 && (b[13] & 0xFF) == 0
                            && (b[14] & 0xFF) == 0
                            && ((b[15] & 0xFF) == 170 || (b[15] & 0xFF) == 171);
                    if (wellKnown) {
                        byte[] prefixBytes = new byte[16];
                        // For an answer 64:ff9b::c000:aa, bytes 12 to 15 are 192, 0, 0, 170, so
                        // the first 12 bytes are kept, the rest are zeroed, and getHostAddress
                        // yields "64:ff9b:0:0:0:0:0:0".
                        System.arraycopy(b, 0, prefixBytes, 0, 12);   // keep the 96-bit prefix
                        prefix = InetAddress.getByAddress(prefixBytes).getHostAddress();
                    }
                }
            }
        } catch (Throwable ignored) {}
        return prefix;
    }

    /** True if there is a global IPv6 on a real (non-tunnel) link
      * (2000::/3, not link-local or site-local). */
    public static boolean hasGlobalIpv6() {
        try {
            for (java.util.Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en != null && en.hasMoreElements(); ) {
                NetworkInterface ni = en.nextElement();
                // Stricter than hasGlobalIpv4: virtual interfaces and names containing ppp are
                // skipped as well.
                if (!ni.isUp() || ni.isLoopback() || ni.isVirtual()) continue;
                String nm = ni.getName();
                if (nm != null) {
                    String lo = nm.toLowerCase(Locale.ROOT);
                    if (lo.startsWith("tun") || lo.startsWith("tap") || lo.contains("ppp")
                            || lo.contains("ipsec") || lo.contains("dummy")) continue;
                }
                for (java.util.Enumeration<InetAddress> ad = ni.getInetAddresses(); ad.hasMoreElements(); ) {
                    InetAddress a = ad.nextElement();
                    if (!(a instanceof Inet6Address) || a.isAnyLocalAddress()
                            || a.isLoopbackAddress() || a.isLinkLocalAddress()
                            || a.isSiteLocalAddress()) continue;
                    byte[] v6 = a.getAddress();
                    if (v6.length != 16) continue;
                    // Masking the top three bits keeps first bytes 0x20 to 0x3F: 2a00:: passes,
                    // while fd00:: gives 0xE0 and is skipped.
                    if ((v6[0] & 0xE0) == 0x20) return true;   // 2000::/3 global unicast
                }
            }
        } catch (Throwable ignored) {}
        return false;
    }

    /**
     * Creates the channel on every call before building the notification, which is ongoing and
     * opens MainActivity when tapped.
     */
    public final Notification buildForegroundNotification() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
                .createNotificationChannel(new NotificationChannel("hsb_vpn", getString(R.string.channel_name), NotificationManager.IMPORTANCE_LOW));
        PendingIntent activity = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Builder(this, "hsb_vpn").setContentTitle(getString(R.string.notification_title))
                .setContentText(getString(R.string.notification_text)).setSmallIcon(android.R.drawable.ic_menu_view)
                .setContentIntent(activity).setOngoing(true).build();
    }

    /** Cancels pending network work and unregisters the network callback. */
    public final void stopNetworkMonitoring() {
        // Bumping the generation and clearing resetPending come before the removals, so both
        // change even if a later step throws.
        reloadGeneration++;
        resetPending = false;
        RuntimeTask floatTask = this.pendingFloatTask;
        if (floatTask != null) {
            mainHandler.removeCallbacks(floatTask);
        }
        RuntimeTask reloadTask = pendingReloadTask;
        if (reloadTask != null) {
            mainHandler.removeCallbacks(reloadTask);
        }
        this.pendingFloatTask = null;
        pendingReloadTask = null;
        ConnectivityManager cm = this.connectivityManager;
        if (cm != null) {
            NetworkWatcher callback = networkCallback;
            if (callback != null) {
                try {
                    // Unregistering can throw, for example for a callback that was never
                    // registered; the error is ignored and the field is still cleared.
                    cm.unregisterNetworkCallback(callback);
                } catch (Exception ignored) {}
            }
        }
        networkCallback = null;
    }

    /**
     * Always resets all three overlay fields, even when dismiss throws.
     */
    public final void hideFloat() {
        OverlayWindowHost host = floatWindow;
        if (host != null) {
            try {
                host.disposeView();
            } catch (Throwable ignored) {}
        }
        floatWindow = null;
        floatShown = false;
        floatText = null;
    }

    /** Pushes new text to the floating window; hides it if the window is gone. */
    public final void updateFloatText(String text) {
        // Nothing is done without a shown host or when the text equals the last one pushed.
        if (this.floatShown && floatWindow != null && text != null && !text.equals(floatText)) {
            try {
                // floatText is recorded before the root checks, so the same text is not pushed
                // again after an early return on a null root.
                floatText = text;
                OverlayWindowHost host = floatWindow;
                MutableValue shownText = host.contentState;
                View root = host.composeView;
                if (root == null) {
                    return;
                }
                if (!root.isAttachedToWindow()) {
                    // A detached host is routed into the catch below, which hides the overlay and
                    // clears its state.
                    throw new IllegalStateException("float host detached");
                }
                // The host's own current value is compared too, so a set is skipped when the
                // window already shows this text.
                if (Checks.areEqual(text, (String) shownText.getValue())) {
                    return;
                }
                shownText.setValue(text);
                return;
            } catch (Throwable t) {
                try {
                    hideFloat();
                } catch (Throwable ignored) {}
            }
        }
    }

    /**
     * Sever the tunnel and release every held resource. Safe to call from any
     * thread.
     */
    public final void stopVpn() {
        // All session resets happen under stateLock, so concurrent stops run one after another,
        // and each still bumps stopGeneration.
        synchronized (stateLock) {
            stopping = true;
            stopGeneration++;
            starting = false;
            // The descriptor is taken and the field nulled under the lock, so only one stop call
            // ever receives it.
            ParcelFileDescriptor descriptor = tunDescriptor;
            tunDescriptor = null;
            Thread thread = new Thread(new ProbeTask(this, 0, descriptor), "vpn-stop-relay");
            thread.setDaemon(true);
            try {
                thread.start();
                try {
                    // Waits at most two seconds; after that, teardown continues even if the
                    // stop-relay thread is still running.
                    thread.join(2000L);
                } catch (Throwable ignored) {}
            } catch (Throwable t) {
                // The stop thread could not be started: stop the relay inline.
                try {
                    // Without a helper thread, the relay is stopped and the descriptor closed on
                    // the calling thread.
                    nativeStopRelay();
                } catch (Throwable ignored) {}
                if (descriptor != null) {
                    try {
                        descriptor.close();
                    } catch (Throwable ignored) {}
                }
            }
            // Session flags, relay statistics marks and the cached status are zeroed before the
            // lock is released.
            running = false;
            relayStatsAnchor = 0L;
            relayStatsMark = 0L;
            LicenseCache.statusCount = 0L;
            LicenseCache.statusCode = 0;
            RuleState state = this.ruleState;
            synchronized (state) {
                state.text = null;
            }
        }
        try {
            StatusSnapshot snapshot;
            // The version bump and the snapshot are taken together under StatusHub.LOCK, and
            // publishing happens outside that lock.
            synchronized (StatusHub.LOCK) {
                StatusHub.version += 1L;
                snapshot = StatusHub.snapshot();
            }
            StatusHub.publish(snapshot);
        } catch (Throwable ignored) {}
        // onRevoke sets revoked again after this call returns, so a revocation is not lost to this
        // reset.
        revoked = false;
        // Each remaining teardown step has its own try, so one failure does not skip the steps
        // after it.
        try {
            LicenseCache.clearSession();
        } catch (Throwable ignored) {}
        try {
            stopNetworkMonitoring();
        } catch (Throwable ignored) {}
        try {
            mainHandler.removeCallbacksAndMessages(null);
        } catch (Throwable ignored) {}
        try {
            hideFloat();
        } catch (Throwable ignored) {}
        try {
            stopForeground(true);
        } catch (Throwable ignored) {}
        try {
            stopSelf();
        } catch (Throwable ignored) {}
    }

    public final int handleStartCommand(Intent intent) {
        // An explicit stop action tears down and asks the system not to restart the service.
        if (intent != null && "stop".equals(intent.getAction())) {
            stopVpn();
            return START_NOT_STICKY;
        }
        // Notification float toggle.
        if (intent != null && "float".equals(intent.getAction())) {
            // The overlay toggle only posts work to the main thread and leaves the tunnel as it
            // is.
            mainHandler.post(new ServiceTask(this, 1));
            return START_STICKY;
        }

        String ruleToken = intent != null ? intent.getStringExtra("rule_token") : null;

        // A start without a rule token is treated as a stop.
        if ((ruleToken == null) || ruleToken.isEmpty()) {
            stopVpn();
            return START_NOT_STICKY;
        }
        // A duplicate start drops its token from LicenseCache.pendingTokens and returns without
        // spawning a second establish thread.
        if (running || starting) {
            // A tunnel is already up or an establish thread is already in flight.
            LicenseCache.pendingTokens.remove(ruleToken);
            return START_STICKY;
        }

        // If the foreground promotion is refused, drop this request cleanly.
        try {
            // The foreground promotion must succeed before any tunnel work begins; on failure the
            // token is dropped and the service stops itself.
            startForeground(1, buildForegroundNotification());
        } catch (Throwable t) {
            LicenseCache.pendingTokens.remove(ruleToken);
            try { stopForeground(true); } catch (Throwable ignored) {}
            try { stopSelf(); } catch (Throwable ignored) {}
            return START_STICKY;
        }
        if (!nativeLoaded) {
            // Native engine absent: report it on the main thread and tear down.
            // The report is posted to the main looper before stopVpn tears the service down.
            new Handler(Looper.getMainLooper()).post(new ServiceTask(this, 2));
            stopVpn();
            return START_STICKY;
        }
        // Latch the sentinel before dispatching the thread so a concurrent
        // start request is dropped by the guard above.
        starting = true;
        stopping = false;
        synchronized (ruleState) { ruleState.text = null; }
        // The pre-increment gives each establish thread its own generation, so the third spawn
        // passes 3 to its VpnStartTask.
        final int establishGen = ++establishGeneration;
        Thread t = new Thread(
                new VpnStartTask(establishGen, 5, this, ruleToken),
                "vpn-establish"
        );
        t.start();
        return START_STICKY;
    }

    /**
     * Returns relay counters as a long array whose layout is set by the native library.
     */
    public native long[] nativeGetRelayStats();

    /** Fire-and-forget DNS prime. */
    public native void nativePrimeDns();

    /** Applies a rule set to the running relay. */
    public native boolean nativeRefreshRules(String rules);

    /** Reloads the relay's rule set. */
    public native boolean nativeReloadRules(String rules);

    public native void nativeRequestReset();

    /** Native DNS-relay control surface. */
    public native boolean nativeStartRelay(int vpnFd, int tunMtu, String nat64Prefix, String upstream);

    /**
     * Called directly by stopVpn only when the stop-relay thread cannot be started.
     */
    public native void nativeStopRelay();

    @Override
    public final void onCreate() {
        super.onCreate();
        // Publishes this instance for the static helpers such as applyRules, refreshFloat and
        // requestDnsPrime.
        instance = this;
    }

    @Override
    public final void onDestroy() {
        // Cleared before stopVpn so static callers stop reaching this service while it tears down.
        instance = null;
        stopVpn();
        super.onDestroy();
    }

    @Override
    public final void onRevoke() {
        // Read before stopVpn, which sets stopping to true; a revoke during a stop already under
        // way is not recorded.
        boolean wasAlive = !stopping;
        stopVpn();
        if (wasAlive) {
            revoked = true;
            revokedAtMillis = System.currentTimeMillis();
        }
        super.onRevoke();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Every failure during start handling is caught here, so the system never receives a
            // throw from onStartCommand.
            return handleStartCommand(intent);
        } catch (Throwable t) {
            // Never leave onStartCommand with an unhandled throw: stop the
            // tunnel and return START_NOT_STICKY instead.
            // stopVpn is wrapped too, so a failure during teardown still returns START_NOT_STICKY.
            try { stopVpn(); } catch (Throwable ignored) {}
            return START_NOT_STICKY;
        }
    }

}
