package app.core;

/** Stand-in for the default size the sizing configuration starts from (Compose's DpSize.Unspecified). */
public final class SizeDefaults {
    /** The stable-class marker the compiler leaves on the companion; read and ignored. */
    public static int stableFlags;
    /** DpSize.Unspecified: both halves NaN. */
    public static final long defaultSize = 0x7FC000007FC00000L;

    private SizeDefaults() {
    }
}
