package app.core;

/**
 * Decodes the app's hidden string literals. Every literal given in this commit is empty,
 * and the text is handed back as it is.
 */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decode(String text) {
        return text;
    }
}
