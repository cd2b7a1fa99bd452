package app.core;

// Stand-in for Compose UI's FontFamily, named by its Android typeface family.
public class FontFamilyBase {
    public final String name;

    public FontFamilyBase(String name) {
        this.name = name;
    }
}
