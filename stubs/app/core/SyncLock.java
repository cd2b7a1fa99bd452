package app.core;

/** Stand-in for Compose's SynchronizedObject: a plain monitor. */
public final class SyncLock {
}
