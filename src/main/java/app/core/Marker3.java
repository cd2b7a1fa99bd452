/*
 * Empty marker interface; implementing it adds no members and no behaviour.
 */
package app.core;

public interface Marker3 {
}
