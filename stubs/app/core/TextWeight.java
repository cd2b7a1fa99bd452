package app.core;

// Stand-in for Compose UI's FontWeight constants (the home screen's names).
public final class TextWeight extends FontWeight {
    public static final TextWeight bold = new TextWeight(700);
    public static final TextWeight semiBold = new TextWeight(600);
    public static final TextWeight normal = new TextWeight(400);

    public TextWeight(int value) {
        super(value);
    }
}
