/*
 * Marker extension of BaseElement that declares no members of its own.
 */
package app.core;

public interface ProvidableLocal extends BaseElement {
}
