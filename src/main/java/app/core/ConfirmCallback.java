package app.core;

/** Tag 6: the update dialog has been dismissed (backdrop or any button); the flow goes on. */
public final class ConfirmCallback extends ComposeLambdaBase implements ConfigValue {
    public final UpdateCallback listener;

    public ConfirmCallback(UpdateCallback listener, int tag) {
        super(0);
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        listener.run();
        return UnitValue.INSTANCE;
    }
}
