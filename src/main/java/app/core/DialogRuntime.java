/*
 * Provides one shared DialogRuntime, a ComposeRuntime built with argument 0.
 */
package app.core;

public final class DialogRuntime extends ComposeRuntime {
    public static final DialogRuntime instance = new DialogRuntime();

    public DialogRuntime() {
        super(0);
    }
}
