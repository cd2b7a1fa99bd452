package app.core;

/** Stand-in for kotlin.jvm.internal.markers.KMappedMarker: marks a read-only Kotlin collection view. */
public interface ReadOnlyMarker {
}
