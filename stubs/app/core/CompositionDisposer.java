package app.core;

// Stand-in for the value ViewCompositionStrategy's installer returns (renamed): invoking or disposing
// it removes the strategy's listeners from the view.
public final class CompositionDisposer implements ConfigValue {
    public final AbstractComposeView view;
    public final AttachStateListener attachListener;
    public final PoolingContainerListener poolingListener;

    public CompositionDisposer(AbstractComposeView view, AttachStateListener attachListener, PoolingContainerListener poolingListener,
            int tag) {
        this.view = view;
        this.attachListener = attachListener;
        this.poolingListener = poolingListener;
    }

    @Override
    public Object invoke() {
        view.removeOnAttachStateChangeListener(attachListener);
        Checks.listenerHolder(view).listeners.remove(poolingListener);
        return UnitValue.INSTANCE;
    }

    @Override
    public void dispose() {
        invoke();
    }
}
