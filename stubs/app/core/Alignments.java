package app.core;

import android.view.Gravity;

// Stand-in for Compose UI's Alignment companion constants (the sign-in screen's names) and the
// composer's empty-slot sentinel, which the screen reads from here.
public final class Alignments {
    public static final Alignment topStart = new BoxAlignment(Gravity.START | Gravity.TOP);
    public static final Alignment center = new BoxAlignment(Gravity.CENTER);
    public static final Alignment centerEnd = new BoxAlignment(Gravity.END | Gravity.CENTER_VERTICAL);
    public static final VerticalAlign centerVertically = new RowAlignment(Gravity.CENTER_VERTICAL);
    public static final HorizontalAlign start = new ColumnAlignment(Gravity.START);
    public static final EmptyMarker EMPTY = SlotMarkers.EMPTY;

    private Alignments() {
    }
}
