/*
 * Holds DEFAULT_OPTIONS, a ComposableBlock built once at class load around
 * DefaultsContent.INSTANCE.
 */
package app.core;

public abstract class Defaults {

    public static final ComposableBlock DEFAULT_OPTIONS;

    static {
        DefaultsContent content = DefaultsContent.INSTANCE;
        DEFAULT_OPTIONS = new ComposableBlock(-1741544742, content, false);
    }
}
