package app.core;

/** Stand-in for Compose's AnnotatedString: the plain text it carries (spans are not kept). */
public final class AnnotatedText {
    public final String text;

    public AnnotatedText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
