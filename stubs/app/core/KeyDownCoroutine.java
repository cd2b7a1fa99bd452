package app.core;

/** The suspend lambda a click-key press launches: sends the press into the node's interaction queue. */
public final class KeyDownCoroutine extends SuspendLambda implements Function2Type {
    public final KeyInputModifier node;
    public final PendingKeyEvent press;
    public int label;

    public KeyDownCoroutine(KeyInputModifier node, PendingKeyEvent press, Continuation completion) {
        super(2, completion);
        this.node = node;
        this.press = press;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((KeyDownCoroutine) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new KeyDownCoroutine(this.node, this.press, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Checks.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            Object sent = this.node.eventSink.send(this.press, this);
            if (sent == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return sent;
            }
        }
        return UnitValue.INSTANCE;
    }
}
