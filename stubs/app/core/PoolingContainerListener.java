package app.core;

// Stand-in for androidx.customview.poolingcontainer's listener as ViewCompositionStrategy installs it
// (renamed): disposes the view's composition when its pooling container releases it.
public final class PoolingContainerListener {
    public final int tag;
    public final AbstractComposeView view;

    public PoolingContainerListener(int tag, AbstractComposeView view) {
        this.tag = tag;
        this.view = view;
    }

    public void onRelease() {
        view.disposeComposition();
    }
}
