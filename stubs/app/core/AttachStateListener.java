package app.core;

import android.view.View;

// Stand-in for ViewCompositionStrategy's detach listener (renamed): disposes the view's composition
// when the view leaves its window (no pooling containers exist here).
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final AbstractComposeView view;
    public final int tag;

    public AttachStateListener(AbstractComposeView view, int tag) {
        this.view = view;
        this.tag = tag;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        view.disposeComposition();
    }
}
