package app.core;

/** Stand-in for the string-building helpers of the expanded Kotlin templates in text editing. */
public final class TextUtil {
    private TextUtil() {
    }

    public static String formatRange(String prefix, int first, String middle, int second) {
        return prefix + first + middle + second;
    }

    public static String formatValue(String prefix, int value) {
        return prefix + value;
    }
}
