/*
 * Empty marker interface; implementing it adds no methods or state.
 */
package app.core;

public interface Marker {
}
