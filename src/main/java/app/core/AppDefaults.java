/*
 * Holds a shared default callback that does nothing, assigned once in the static initializer to
 * the NoOpLambda singleton.
 */
package app.core;

import java.util.Map;

public abstract class AppDefaults {
    public static final NoOpLambda defaultCallback;

    static {
        int i = ModuleFlags.stableFlags;
        Map map = MapDefaults.EMPTY;
        BitOps.pack(1, 1);
        defaultCallback = NoOpLambda.INSTANCE;
    }
}
