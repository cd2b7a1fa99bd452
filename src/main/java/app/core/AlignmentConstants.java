/*
 * Resolves left and right text alignments once, at class load, by scanning Layout.Alignment values
 * by name.
 */
package app.core;

import android.text.Layout;

public abstract class AlignmentConstants {
    public static final Layout.Alignment LEFT_ALIGNMENT;
    public static final Layout.Alignment RIGHT_ALIGNMENT;

    static {
        Layout.Alignment left = Layout.Alignment.ALIGN_NORMAL;
        Layout.Alignment right = left;
        // Matching by name works even when the enum has no such constant; if neither name matches,
        // both fields keep the ALIGN_NORMAL fallback.
        for (Layout.Alignment alignment : Layout.Alignment.values()) {
            if (Checks.areEqual(alignment.name(), "ALIGN_LEFT")) {
                left = alignment;
            } else if (Checks.areEqual(alignment.name(), "ALIGN_RIGHT")) {
                right = alignment;
            }
        }
        LEFT_ALIGNMENT = left;
        RIGHT_ALIGNMENT = right;
    }
}
