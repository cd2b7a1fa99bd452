package app.core;

/** Stand-in for Compose's TextFieldValue: the text and its selection (packed range). */
public final class ContentValue {
    public final AnnotatedText text;
    public final long selection;

    public ContentValue(AnnotatedText text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
