package app.core;

// Stand-in for ViewCompositionStrategy.Default (renamed): dispose the composition when the view is
// detached from its window or released from a pooling container.
public final class CompositionStrategies {
    public static final StateFactory DEFAULT = scope -> {
        AbstractComposeView view = (AbstractComposeView) scope;
        AttachStateListener attachListener = new AttachStateListener(view, 1);
        view.addOnAttachStateChangeListener(attachListener);
        PoolingContainerListener poolingListener = new PoolingContainerListener(2, view);
        Checks.listenerHolder(view).listeners.add(poolingListener);
        return new CompositionDisposer(view, attachListener, poolingListener, 3);
    };

    private CompositionStrategies() {
    }
}
