/*
 * Marker interface extending MarkerBase without declaring any methods itself.
 */
package app.core;

public interface ReadableMarker extends MarkerBase {
}
