/*
 * Immutable pair of a Measured target and a boolean flag, both fixed at construction.
 */
package app.core;

public final class FlaggedRef {
    public final Measured target;
    public final boolean enabled;

    public FlaggedRef(Measured target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }
}
