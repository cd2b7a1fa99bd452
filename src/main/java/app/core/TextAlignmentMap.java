/*
 * Builds, once at class load, an int table indexed by Layout.Alignment ordinal in which
 * ALIGN_CENTER maps to 1 and every other alignment stays 0.
 */
package app.core;

import android.text.Layout;

// Ordinal lookup table used when switching over Layout.Alignment.
public abstract class TextAlignmentMap {
    public static final int[] ALIGNMENT_CASES;

    static {
        int[] ordinals = new int[Layout.Alignment.values().length];
        try {
            ordinals[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        ALIGNMENT_CASES = ordinals;
    }
}
