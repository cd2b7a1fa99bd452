package app.core;

/**
 * Decodes the app's hidden string literals (names, charsets, algorithms, preference keys). Every
 * literal given in this commit is empty, and the text is handed back as it is.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
