/*
 * Moves VerifyLoadingView's animation phase with its animator and redraws the view.
 */
package app.core;

import android.animation.ValueAnimator;

public final class PhaseListener implements ValueAnimator.AnimatorUpdateListener {
    public final VerifyLoadingView view;

    public PhaseListener(VerifyLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.phase = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
