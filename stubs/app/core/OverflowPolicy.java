package app.core;

/** Stand-in for the policy values OverflowPolicies names. */
public enum OverflowPolicy {
    LIVE_TEXT, SAFE_FALLBACK
}
