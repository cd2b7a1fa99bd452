package app.core;

// Stand-in for a renamed host that OverlayStartContinuation starts a HostTask for (only named as a type).
public interface ScopedHost {
}
