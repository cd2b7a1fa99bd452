/*
 * Compares by identity; Compose's command defines equals and hashCode.
 */
package app.core;

/** Stand-in for Compose's SetComposingTextCommand. */
public final class SetComposingTextOp implements TextEditOp {
    public final AnnotatedText annotatedText;
    public final int newCursorPosition;

    public SetComposingTextOp(AnnotatedText annotatedText, int newCursorPosition) {
        this.annotatedText = annotatedText;
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public String toString() {
        return "SetComposingTextCommand(text='" + this.annotatedText.text + "', newCursorPosition=" + this.newCursorPosition + ')';
    }
}
