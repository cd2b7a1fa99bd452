package app.core;

// Stand-in for Compose UI's TextAlign (the sign-in screen's name).
public final class TextStyling extends AlignSpec {
    public TextStyling(int value) {
        super(value);
    }

    public static TextStyling of(int value) {
        return new TextStyling(value);
    }
}
