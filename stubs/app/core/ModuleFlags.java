package app.core;

/** Stand-in for the stable-class marker the compiler leaves on a module's companion; read and ignored. */
public final class ModuleFlags {
    public static int stableFlags;

    private ModuleFlags() {
    }
}
