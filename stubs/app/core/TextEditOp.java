package app.core;

/** Stand-in for Compose's EditCommand: one edit an input method asks for. */
public interface TextEditOp {
}
