package app.core;

import android.view.View;

// Stand-in for the window recomposer's detach listener (renamed): when the content root leaves its
// window, the recomposer is cancelled.
public final class WindowAttachListener implements View.OnAttachStateChangeListener {
    public final UiRecomposer recomposer;

    public WindowAttachListener(View rootView, UiRecomposer recomposer) {
        this.recomposer = recomposer;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        recomposer.cancel();
    }
}
