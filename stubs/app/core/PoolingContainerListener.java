package app.core;

// Stand-in for androidx.customview.poolingcontainer's listener as ViewCompositionStrategy installs it
// (renamed). No pooling container here ever releases a view, so it is only registered and removed.
public final class PoolingContainerListener {
    public PoolingContainerListener(int tag, AbstractComposeView view) {
    }
}
