package app.core;

/** Stand-in for Compose's DeleteAllCommand. */
public final class DeleteAllOp implements TextEditOp {
    @Override
    public String toString() {
        return "DeleteAllCommand()";
    }
}
