package app.core;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Compose's TypefaceRequestCache: resolved typefaces by request, guarded by lock. */
public final class TypefaceRequestCache {
    public final SyncLock lock = new SyncLock();
    public final Map<TypefaceRequest, ImmutableTypeface> results = new HashMap<>();
}
