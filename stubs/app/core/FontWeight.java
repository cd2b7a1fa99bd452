package app.core;

// Stand-in for Compose UI's FontWeight constants (the sign-in screen's names).
public class FontWeight extends WeightSpec {
    public static final FontWeight bold = new FontWeight(700);
    public static final FontWeight semiBold = new FontWeight(600);

    public FontWeight(int value) {
        super(value);
    }
}
