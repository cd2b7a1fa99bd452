package app.core;

// Stand-in for Compose UI's FontFamily (the sign-in screen's name).
public class FontFamily extends FontFamilyBase {
    public FontFamily(String name) {
        super(name);
    }
}
