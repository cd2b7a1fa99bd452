package app.core;

import android.view.View;

// Stand-in for ViewCompositionStrategy's detach listener (renamed): disposes the view's composition
// when the view leaves its window (no pooling containers exist here).
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final AbstractComposeView view;

    public AttachStateListener(AbstractComposeView view, int tag) {
        this.view = view;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        view.disposeComposition();
    }
}
