/*
 * A mutable box holding one StateValue slot, which starts as null.
 */
package app.core;

public final class SlotHolder {
    public StateValue slot;
}
