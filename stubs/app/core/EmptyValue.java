package app.core;

// Stand-in for Compose's Composer.Empty type (renamed): the marker a composer slot holds before a value
// is remembered. The one sentinel object is SlotMarkers.EMPTY.
public interface EmptyValue {
}
