package app.core;

// Stand-in for Compose UI's FontFamily constants.
public final class FontFamilies {
    public static final FontFamily monospace = new FontFamily("monospace");
    public static final FontFamilyRef headline = new FontFamilyRef("sans-serif");

    private FontFamilies() {
    }
}
