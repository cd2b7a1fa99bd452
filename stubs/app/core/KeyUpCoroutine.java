package app.core;

/** Stand-in for the renamed suspend lambda a click-key release: sends the press's release into the node's interaction queue. */
public final class KeyUpCoroutine extends KeyDownCoroutine {
    public KeyUpCoroutine(KeyInputModifier node, PendingKeyEvent press, Continuation completion) {
        super(node, press, completion, true);
    }
}
