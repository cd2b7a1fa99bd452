/*
 * Tests VerificationActivity's checks on page URLs. setUp clears the compromised flag that the app
 * start set, then creates the activity with an https URL under example.com. failureOf calls
 * loadPage directly and returns the IOException message, failing the test if the page is accepted.
 * The cases are a start URL the screen closes on, a request id that is no longer current, and a
 * local HTTP server whose page is fetched and then refused because of its final URL.
 */
package com.syrotia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerificationActivityTest {

    private VerificationActivity activity;

    @Before
    public void setUp() {
        // Tests begin behind the integrity check, which the app start has failed.
        IntegrityGuard.compromised = false;
        Intent intent = new Intent().putExtra("verification_url", "https://example.com/verify");
        // Only create() runs, so the screen's URL handling in onCreate is all these tests depend
        // on.
        activity = Robolectric.buildActivity(VerificationActivity.class, intent).create().get();
    }

    private static String failureOf(VerificationActivity activity, int id, String url) {
        try {
            activity.loadPage(id, url);
        } catch (IOException e) {
            return e.getMessage();
        }
        fail("page accepted");
        return null;
    }

    @Test
    public void aUrlOffTheAllowedOriginClosesTheScreen() {
        assertTrue(activity.isFinishing());
        // The screen closes on the setUp URL before its layout is built, so rootLayout stays null.
        assertNull(activity.rootLayout);
    }

    @Test
    public void aSupersededRequestGivesUpBeforeConnecting() {
        // The id one past the current requestId is stale, so loadPage gives up first; the reserved
        // .invalid host could not resolve anyway, so the message proves that no connection was
        // tried.
        assertEquals("page superseded", failureOf(activity, activity.requestId + 1, "http://unused.invalid/"));
    }

    @Test
    public void aPageWhoseFinalUrlIsOffTheAllowedOriginIsRefused() throws IOException {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 asks for any free loopback port, and a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = "<!doctype html><html><body>ok</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                    + server.getAddress().getPort() + "/verify";
            assertEquals("unsafe page URL", failureOf(activity, activity.requestId, url));
            // Exactly one request reached the server, so the page was fetched before its final URL
            // was refused, and activeConnection is cleared afterwards.
            assertEquals(1, requests.get());
            assertNull(activity.activeConnection);
        } finally {
            server.stop(0);
        }
    }
}
