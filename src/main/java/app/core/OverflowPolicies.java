package app.core;

public abstract class OverflowPolicies {
    public static final OverflowPolicy liveText = OverflowPolicy.LIVE_TEXT;
    public static final OverflowPolicy safeFallback = OverflowPolicy.SAFE_FALLBACK;
}
