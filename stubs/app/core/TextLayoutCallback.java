package app.core;

// Stand-in for Compose UI's TextAlign (the home screen's name).
public final class TextLayoutCallback extends AlignSpec {
    public TextLayoutCallback(int value) {
        super(value);
    }
}
