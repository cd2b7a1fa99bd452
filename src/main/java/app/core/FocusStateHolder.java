/*
 * Singleton accessor for a process-wide canFocus flag kept in a static field. A read before any
 * write throws IllegalStateException instead of returning a default.
 */
package app.core;

public final class FocusStateHolder implements FocusProperties {
    public static final FocusStateHolder INSTANCE = new FocusStateHolder();
    /**
     * Null means the flag has not yet been written; the value is shared by every user of the
     * class.
     */
    public static Boolean canFocus;

    @Override
    public final void setCanFocus(boolean focusable) {
        canFocus = focusable;
    }

    @Override
    public final boolean getCanFocus() {
        Boolean focusable = canFocus;
        if (focusable == null) {
            throw new IllegalStateException("canFocus is read before it is written");
        }
        return focusable;
    }
}
