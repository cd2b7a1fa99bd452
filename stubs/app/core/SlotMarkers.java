package app.core;

// Stand-in for Compose's Composer.Companion.Empty (renamed): the one empty-slot sentinel, read also as
// Alignments.EMPTY and ComposeConstants.emptySentinel.
public final class SlotMarkers {
    public static final EmptyMarker EMPTY = new EmptyMarker();

    private SlotMarkers() {
    }
}
