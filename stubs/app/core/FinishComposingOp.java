package app.core;

/** Stand-in for Compose's FinishComposingTextCommand. */
public final class FinishComposingOp implements TextEditOp {
    @Override
    public String toString() {
        return "FinishComposingTextCommand()";
    }
}
