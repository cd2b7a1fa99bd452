/*
 * Holds six fixed brand and caution colours, each an opaque ARGB value packed by Compose's Color
 * into a colour long; the class cannot be instantiated.
 */
package app.core;

import androidx.compose.ui.graphics.ColorKt;

/** The home screen's brand colours (packed colour longs). */
public final class ColorTokens {
    public static final long brandPrimary = ColorKt.Color(0xFFF43F5BL);
    public static final long brandSecondary = ColorKt.Color(0xFFF4F6FAL);
    public static final long brandTertiary = ColorKt.Color(0xFF9AA3B5L);
    public static final long brandAccent = ColorKt.Color(0xFFFF7A59L);
    public static final long brandHighlight = ColorKt.Color(0xFFE11D48L);
    public static final long caution = ColorKt.Color(0xFFFFB45CL);

    private ColorTokens() {
    }
}
