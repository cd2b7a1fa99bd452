package app.core;

import java.util.Collections;
import java.util.Map;

/** Stand-in for Kotlin's emptyMap(). */
public final class MapDefaults {
    public static final Map EMPTY = Collections.emptyMap();

    private MapDefaults() {
    }
}
