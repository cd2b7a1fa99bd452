/*
 * One published picture of the VPN state for the home screen: taken by StatusHub.snapshot under
 * StatusHub.LOCK and handed to StatusHub.publish.
 */
package app.core;

public final class StatusSnapshot {
    public final long version;
    public final boolean running;
    public final boolean starting;
    public final boolean revoked;
    public final long revokedAtMillis;
    public final int rulesVersion;
    /** LicenseCache.statusCount: the rules in force while running, else 0. */
    public final long statusCount;
    /** LicenseCache.statusCode: 0, or ServiceTask.ENGINE_MISSING after a start without the engine. */
    public final int statusCode;

    public StatusSnapshot(long version, boolean running, boolean starting, boolean revoked,
                          long revokedAtMillis, int rulesVersion, long statusCount, int statusCode) {
        this.version = version;
        this.running = running;
        this.starting = starting;
        this.revoked = revoked;
        this.revokedAtMillis = revokedAtMillis;
        this.rulesVersion = rulesVersion;
        this.statusCount = statusCount;
        this.statusCode = statusCode;
    }
}
