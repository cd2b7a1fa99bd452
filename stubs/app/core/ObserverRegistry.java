package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for a registry whose keys wait in pending while no effect holds them. */
public final class ObserverRegistry {
    public final Set<Object> pending = new LinkedHashSet<>();
}
