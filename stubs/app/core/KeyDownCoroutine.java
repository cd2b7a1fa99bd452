package app.core;

/**
 * Stand-in for the renamed suspend lambda a click-key press launches: sends the press into the
 * node's interaction queue (a KeyUpCoroutine sends the press's release instead).
 */
public class KeyDownCoroutine extends SuspendLambda implements Function2Type {
    public final KeyInputModifier node;
    public final PendingKeyEvent press;
    private final boolean release;
    public int label;

    public KeyDownCoroutine(KeyInputModifier node, PendingKeyEvent press, Continuation completion) {
        this(node, press, completion, false);
    }

    KeyDownCoroutine(KeyInputModifier node, PendingKeyEvent press, Continuation completion, boolean release) {
        super(2, completion);
        this.node = node;
        this.press = press;
        this.release = release;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((KeyDownCoroutine) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return this.release ? new KeyUpCoroutine(this.node, this.press, completion) : new KeyDownCoroutine(this.node, this.press, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Checks.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            Object sent = this.node.eventSink.send(this.release ? new ReleaseKeyEvent(this.press) : this.press, this);
            if (sent == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return sent;
            }
        }
        return UnitValue.INSTANCE;
    }
}
