package app.core;

/** The home screen's brand colours (packed colour longs). */
public final class ColorTokens {
    public static final long brandPrimary = androidx.compose.ui.graphics.ColorKt.Color(0xFFF43F5BL);
    public static final long brandSecondary = androidx.compose.ui.graphics.ColorKt.Color(0xFFF4F6FAL);
    public static final long brandTertiary = androidx.compose.ui.graphics.ColorKt.Color(0xFF9AA3B5L);
    public static final long brandAccent = androidx.compose.ui.graphics.ColorKt.Color(0xFFFF7A59L);
    public static final long brandHighlight = androidx.compose.ui.graphics.ColorKt.Color(0xFFE11D48L);
    public static final long caution = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFB45CL);

    private ColorTokens() {
    }
}
