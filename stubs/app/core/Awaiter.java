package app.core;

/** Stand-in for a frame awaiter registered with an AwaiterGroup (Compose's BroadcastFrameClock; only named as a type). */
public final class Awaiter {
}
