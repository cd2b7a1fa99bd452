/*
 * The VPN session's status line, shared between the establish thread, the status tick and the
 * overlay. Every access synchronises on the instance.
 */
package app.core;

public final class RuleState {
    /** The status text the overlay shows, or null until the session has one. */
    public String text;
}
