package app.core;

/** Stand-in for Compose's CommitTextCommand. */
public final class CommitTextOp implements TextEditOp {
    public final AnnotatedText annotatedText;
    public final int newCursorPosition;

    public CommitTextOp(AnnotatedText annotatedText, int newCursorPosition) {
        this.annotatedText = annotatedText;
        this.newCursorPosition = newCursorPosition;
    }

    /**
     * This class lacks Compose's equals and hashCode, so equality is identity.
     */
    @Override
    public String toString() {
        return "CommitTextCommand(text='" + this.annotatedText.text + "', newCursorPosition=" + this.newCursorPosition + ')';
    }
}
