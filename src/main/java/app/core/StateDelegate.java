/*
 * Wraps one PositionState as a NodeRef and keeps it in a final field.
 */
package app.core;

public final class StateDelegate implements NodeRef {
    public final PositionState parentState;

    public StateDelegate(PositionState parentState) {
        this.parentState = parentState;
    }
}
