/*
 * Robolectric tests of DnsVpnService with its native relay library loaded. Each test stores a rule
 * set in LicenseCache.pendingTokens under a token and starts the service with that token as the
 * rule_token extra. It then polls until the static running flag and StatusHub report the session
 * up. The tests check the foreground notification, the tun descriptor, relay counters from
 * nativeGetRelayStats, the floating status window, and teardown on stop, revoke or a missing
 * engine. Much of the service's state lives in static fields, so setUp resets it before every
 * test.
 */
package com.syrotia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.Checks;
import app.core.LicenseCache;
import app.core.ServiceTask;
import app.core.StatusHub;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * The VPN service with the vpnrelay stand-in loaded (java.library.path) and the host's
 * ShadowVpnBuilder (robolectric.properties). Every test that needs the relay lives in this class: a
 * JVM holds a native library in one class loader only.
 */
@RunWith(RobolectricTestRunner.class)
public class DnsVpnServiceTest {

    private ServiceController<DnsVpnService> controller;

    @Before
    public void setUp() {
        // Tests begin behind the integrity check, which the app start has failed.
        IntegrityGuard.compromised = false;
        // Static flags and caches persist between tests in the same JVM, so each test starts from
        // stopped, unrevoked and unprimed with no pending tokens or status.
        DnsVpnService.running = false;
        DnsVpnService.revoked = false;
        DnsVpnService.dnsPrimed.set(false);
        LicenseCache.pendingTokens.clear();
        LicenseCache.statusCount = 0;
        LicenseCache.statusCode = 0;
        StatusHub.latest = null;
        // Precondition for every test: the relay library must already be loaded.
        assertTrue(DnsVpnService.nativeLoaded);
    }

    @After
    public void tearDown() {
        // The last test sets nativeLoaded to false, so it is restored here. The service is
        // destroyed only if a test built one.
        DnsVpnService.nativeLoaded = true;
        if (controller != null) controller.destroy();
    }

    private DnsVpnService start(String rules) {
        // The key t1 matches the rule_token extra, which lets the service find these rules.
        LicenseCache.pendingTokens.put("t1", rules);
        controller = Robolectric.buildService(DnsVpnService.class,
                new Intent().putExtra("rule_token", "t1")).create().startCommand(0, 1);
        DnsVpnService service = controller.get();
        // The session comes up outside the test's own steps, so this polls with real sleeps
        // instead of idling the looper.
        waitFor(() -> DnsVpnService.running && StatusHub.latest != null && StatusHub.latest.running);
        return service;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Waits up to 8 seconds, checking every 20 ms, so at most about 400 checks before the
        // timeout assertion fails.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void stop(DnsVpnService service) {
        // Stopping goes through onStartCommand with the stop action, as a stop intent would.
        service.onStartCommand(new Intent().setAction("stop"), 0, 2);
    }

    private static String shownText(View view) {
        // Returns the first text found depth-first, or null when the tree has none.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = shownText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    @Test
    public void startRunsTheRelayInTheForegroundAndStopTearsItDown() {
        int version = DnsVpnService.rulesVersion.get();
        // The rules are a #T# header line and two domains. stats[3] should read 2, so the header
        // line is not counted.
        DnsVpnService service = start("#T#hdr\nexample.com\nads.example.net");

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("hsb_vpn", notification.getChannelId());
        assertNotNull(notification.contentIntent);
        assertNotNull(service.tunDescriptor);
        assertNotNull(service.networkCallback);
        long[] stats = service.nativeGetRelayStats();
        assertEquals(1L, stats[0]);
        assertEquals(2L, stats[3]);
        // Each applied rule set raises rulesVersion by one.
        assertEquals(version + 1, DnsVpnService.rulesVersion.get());
        assertTrue(StatusHub.latest.running);

        stop(service);

        assertFalse(DnsVpnService.running);
        assertNull(service.tunDescriptor);
        assertNull(service.networkCallback);
        // After stop, stats[0] drops from 1 to 0 and LicenseCache.statusCount is reset.
        assertEquals(0L, service.nativeGetRelayStats()[0]);
        assertEquals(0L, LicenseCache.statusCount);
        assertFalse(StatusHub.latest.running);
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void revokeStopsTheSessionAndRecordsIt() {
        DnsVpnService service = start("#T#hdr\nexample.com");

        service.onRevoke();

        assertFalse(DnsVpnService.running);
        assertTrue(DnsVpnService.revoked);
        assertTrue(DnsVpnService.revokedAtMillis > 0);
        assertEquals(0L, service.nativeGetRelayStats()[0]);
    }

    @Test
    public void applyingRulesBumpsTheVersionAndPrimesAndFailsOnceTheRelayIsDown() {
        DnsVpnService service = start("#T#hdr\nexample.com");
        // The priming flag must clear before the prime counter in stats[4] is sampled.
        waitFor(() -> !DnsVpnService.dnsPrimed.get());
        long primes = service.nativeGetRelayStats()[4];
        int version = DnsVpnService.rulesVersion.get();

        // Applying with true is expected to add exactly one prime. Three domains after the header
        // give stats[3] equal to 3.
        assertTrue(DnsVpnService.applyRules("#T#hdr\na.example\nb.example\nc.example", true));

        assertEquals(version + 1, DnsVpnService.rulesVersion.get());
        waitFor(() -> service.nativeGetRelayStats()[4] == primes + 1);
        assertEquals(3L, service.nativeGetRelayStats()[3]);

        stop(service);
        // Once the relay is down, applyRules returns false and rulesVersion stays at its earlier
        // value.
        assertFalse(DnsVpnService.applyRules("#T#hdr\na.example", false));
        assertEquals(version + 1, DnsVpnService.rulesVersion.get());
    }

    @Test
    public void floatingWindowShowsTheStatusUpdatesAndHidesOnStop() {
        // Granting the overlay permission lets the service attach its floating window.
        ShadowSettings.setCanDrawOverlays(true);
        DnsVpnService service = start("#T#hdr\nexample.com");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(service.floatShown);
        View root = service.floatWindow.composeView;
        assertTrue(root.isAttachedToWindow());
        // One rule and a running session should give the text from formatStatus(1, true).
        assertEquals(Checks.formatStatus(1, true), shownText(root));

        assertTrue(DnsVpnService.applyRules("#T#hdr\na.example\nb.example", false));
        // Advances one second of main-looper time so the window refreshes to the two-rule status.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Checks.formatStatus(2, true), shownText(root));

        stop(service);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.floatShown);
        assertFalse(root.isAttachedToWindow());
    }

    @Test
    public void startWithoutTheNativeEngineReportsItAndStops() {
        // With the engine marked as not loaded, the service must report the failure and stop
        // itself.
        DnsVpnService.nativeLoaded = false;
        LicenseCache.pendingTokens.put("t1", "#T#hdr\nexample.com");
        controller = Robolectric.buildService(DnsVpnService.class,
                new Intent().putExtra("rule_token", "t1")).create().startCommand(0, 1);
        DnsVpnService service = controller.get();
        // No session comes up here, so idling the looper is enough to deliver the toast and the
        // stop.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(DnsVpnService.running);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(ServiceTask.ENGINE_MISSING, StatusHub.latest.statusCode);
        assertEquals("加速引擎不可用，无法启动", ShadowToast.getTextOfLatestToast());
    }
}
