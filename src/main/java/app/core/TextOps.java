package app.core;

/** String helpers of the home screen (Kotlin's removePrefix and dropLast(1)). */
public final class TextOps {
    private TextOps() {
    }

    public static String removePrefix(String prefix, String str) {
        return str.startsWith(prefix) ? str.substring(prefix.length()) : str;
    }

    public static String dropLastChar(String str) {
        return str.isEmpty() ? str : str.substring(0, str.length() - 1);
    }
}
