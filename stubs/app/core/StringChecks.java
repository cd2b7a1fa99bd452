package app.core;

// Stand-in for Kotlin's text helpers (StringsKt) under the name the expanded code uses.
// minimal; owner: kotlin
public final class StringChecks {
    private StringChecks() {
    }

    /** CharSequence.isBlank(): empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Char.isWhitespace(): Java whitespace or a space character (no-break spaces included). */
    static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
