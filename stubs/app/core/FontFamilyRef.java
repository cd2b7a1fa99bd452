package app.core;

// Stand-in for Compose UI's FontFamily (the home screen's name).
public final class FontFamilyRef extends FontFamily {
    public FontFamilyRef(String name) {
        super(name);
    }
}
