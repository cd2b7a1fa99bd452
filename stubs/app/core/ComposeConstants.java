package app.core;

import android.view.Gravity;

// Stand-in for Compose UI's Alignment companion constants (the home screen's names) and the
// composer's empty-slot sentinel, which the screen reads from here.
public final class ComposeConstants {
    public static final BoxAlignment boxCenter = (BoxAlignment) Alignments.center;
    public static final BoxAlignment boxTopStart = (BoxAlignment) Alignments.topStart;
    public static final ColumnAlignment horizontalStart = (ColumnAlignment) Alignments.start;
    public static final ColumnAlignment horizontalCenter = new ColumnAlignment(Gravity.CENTER_HORIZONTAL);
    public static final ColumnAlignment horizontalEnd = new ColumnAlignment(Gravity.END);
    public static final RowAlignment verticalCenter = (RowAlignment) Alignments.centerVertically;
    public static final RowAlignment verticalTop = new RowAlignment(Gravity.TOP);
    public static final EmptyValue emptySentinel = SlotMarkers.EMPTY;

    private ComposeConstants() {
    }
}
