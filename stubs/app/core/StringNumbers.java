package app.core;

// Stand-in for kotlin.text.StringsKt.toIntOrNull (renamed).
// minimal; owner: kotlin
public final class StringNumbers {
    private StringNumbers() {
    }

    /** The decimal number the text spells, or null when it is not one or does not fit an int. */
    public static Integer toIntOrNull(String text) {
        try {
            return Integer.valueOf(Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
