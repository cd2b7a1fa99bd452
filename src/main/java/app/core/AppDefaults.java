/*
 * Holds a shared default configuration, assigned once in the static initializer to the UnitLambda2
 * singleton.
 */
package app.core;

import java.util.Map;

public abstract class AppDefaults {
    public static final UnitLambda2 defaultConfig;

    static {
        int i = ModuleFlags.stableFlags;
        Map map = MapDefaults.EMPTY;
        BitOps.pack(1, 1);
        defaultConfig = UnitLambda2.INSTANCE;
    }
}
