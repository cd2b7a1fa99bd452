package app.core;

// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons (renamed): the marker a suspending
// call returns when it will resume later through its continuation.
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
