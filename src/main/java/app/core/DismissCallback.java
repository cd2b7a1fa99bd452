package app.core;

/** Tag 2: the update dialog's "以后再说" closes it and goes on. */
public final class DismissCallback extends ComposeLambdaBase implements Function1Type {
    public final UpdateCallback listener;

    public DismissCallback(UpdateCallback listener, int tag) {
        super(1);
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object dismiss) {
        ((ConfigValue) dismiss).invoke();
        listener.run();
        return UnitValue.INSTANCE;
    }
}
