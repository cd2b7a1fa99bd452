/*
 * Zero-sized View that hosts a RippleShapeDrawable as its background and sets its pressed state by
 * hand. startRipple creates or reuses the drawable, applies radius, color and bounds through
 * updateRippleProperties, places the hotspot and presses. endRipple releases, while clearRipple
 * releases at once and hides the drawable. A release within 5 ms of the previous state change is
 * deferred 50 ms via removeRippleRunnable, which setRippleState and clearRipple cancel and run
 * first. Drawable invalidations are forwarded only to invalidateCallback.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.compose.ui.graphics.ColorKt;

public final class RippleEffectView extends View {
    
    public static final int[] PRESSED_STATE_SET;
    public static final int[] EMPTY_STATE_SET;
    
    public RippleShapeDrawable rippleDrawable;
    public Boolean lastBounded;
    public DispatchRunnable removeRippleRunnable;
    public Long lastAnimationTime;
    
    public Function0Type invalidateCallback;
    
    static {
        PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        EMPTY_STATE_SET = new int[0];
    }
    
    public RippleEffectView(Context context) {
        super(context);
    }
    
    public static void resetRipple(RippleEffectView view) {
        finishRippleReset(view);
    }
    
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // No children to update
    }
    
    /**
     * Left empty so framework state refreshes cannot overwrite the state set directly on
     * rippleDrawable.
     */
    @Override
    public final void refreshDrawableState() {
        // No-op, we manage state manually
    }
    
    private final void setRippleState(boolean pressed) {
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        // A pending deferred release is cancelled and run now, so it lands before the new state
        // instead of overriding it later.
        final DispatchRunnable localRemoval = removeRippleRunnable;
        
        if (localRemoval != null) {
            removeCallbacks(localRemoval);
            localRemoval.run();
        }
        
        long elapsed = currentTime - (lastAnimationTime != null ? lastAnimationTime.longValue() : 0L);
        // With no earlier call, elapsed is measured from time zero. Example: a press at 100 ms and
        // a release at 103 ms give 3 < 5, so the release is posted to run 50 ms later instead of
        // clearing the state now.
        if (!pressed && elapsed < 5L) {
            removeRippleRunnable = new DispatchRunnable(4, this);
            postDelayed(removeRippleRunnable, 50L);
        } else {
            int[] states = pressed ? PRESSED_STATE_SET : EMPTY_STATE_SET;
            if (rippleDrawable != null) {
                rippleDrawable.setState(states);
            }
        }
        
        lastAnimationTime = currentTime;
    }
    
    private static final void finishRippleReset(RippleEffectView view) {
        if (view.rippleDrawable != null) {
            view.rippleDrawable.setState(EMPTY_STATE_SET);
        }
        
        view.removeRippleRunnable = null;
    }
    
    /**
     * Drops the callback first so the following changes invalidate nothing. It then applies any
     * pending release at once, or else clears the state, and finally hides and unschedules the
     * drawable while keeping it in rippleDrawable.
     */
    public final void clearRipple() {
        invalidateCallback = null;
        if (removeRippleRunnable != null) {
            removeCallbacks(removeRippleRunnable);
            Checks.checkNotNull(removeRippleRunnable);
            removeRippleRunnable.run();
        } else if (rippleDrawable != null) {
            rippleDrawable.setState(EMPTY_STATE_SET);
        }
        
        RippleShapeDrawable drawable = rippleDrawable;
        if (drawable == null) return;
        drawable.setVisible(false, false);
        unscheduleDrawable(drawable);
    }
    
    /**
     * Does nothing before startRipple has created the drawable. Radius and color are pushed only
     * when they differ from the cached radiusPx and lastColor.
     */
    public final void updateRippleProperties(long size, int radius, long color, float alpha) {
        RippleShapeDrawable drawable = this.rippleDrawable;
        if (drawable == null) {
            return;
        }
        
        if (drawable.radiusPx == null || drawable.radiusPx != radius) {
            drawable.radiusPx = radius;
            RippleRadiusHelper.INSTANCE.setRadius(drawable, radius);
        }
        
        // Below API 28 alpha is doubled and then capped at 1: 0.3 becomes 0.6, and 0.7 becomes
        // 1.0.
        float adjustedAlpha = Build.VERSION.SDK_INT < Build.VERSION_CODES.P ? alpha * 2f : alpha;
        adjustedAlpha = Checks.coerceAtMost(adjustedAlpha, 1f);
        
        long colorWithAlpha = ColorValue.withAlpha(color, adjustedAlpha);
        if (drawable.lastColor == null || !ColorValue.equalsValue(drawable.lastColor.value, colorWithAlpha)) {
            drawable.lastColor = new ColorValue(colorWithAlpha);
            drawable.setColor(
                    ColorStateList.valueOf(ColorKt.toArgb(colorWithAlpha))
            );
        }
        
        // The rounded size becomes both this view's frame at the origin and the drawable bounds,
        // set directly rather than through layout.
        Rect rect = new Rect(0, 0,
                Checks.roundToInt(SizeValue.width(size)),
                Checks.roundToInt(SizeValue.height(size))
        );
        
        this.setLeft(rect.left);
        this.setTop(rect.top);
        this.setRight(rect.right);
        this.setBottom(rect.bottom);
        drawable.setBounds(rect);
    }
    
    /**
     * Does not call the superclass; invalidations reach only invalidateCallback and are dropped
     * when it is null.
     */
    @Override
    public final void invalidateDrawable(Drawable drawable) {
        Function0Type callback = this.invalidateCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
    
    public final void startRipple(PressEvent interaction, boolean bounded, long size, int radius,
                                  long color, float alpha, InvalidateAction onInvalidateRipple) {
        // Ensure drawable is set in the hierarchy
        if (this.rippleDrawable == null ||
                !Checks.areEqual(bounded, lastBounded)) {
            // A new drawable is made when none exists or when bounded differs from the last call's
            // value.
            RippleShapeDrawable drawable = new RippleShapeDrawable(bounded);
            setBackground(drawable);
            rippleDrawable = drawable;
            lastBounded = bounded;
        }
        
        RippleShapeDrawable rippleDrawable = this.rippleDrawable;
        Checks.checkNotNull(rippleDrawable);
        
        this.invalidateCallback = onInvalidateRipple;
        updateRippleProperties(size, radius, color, alpha);
        
        // Compute the start location of the ripple in this view's coordinate space
        if (bounded) {
            final float startX = OffsetValue.x(interaction.pressPosition);
            final float startY = OffsetValue.y(interaction.pressPosition);
            rippleDrawable.setHotspot(startX, startY);
        } else {
            // Reads the bounds just set by updateRippleProperties, so this must follow that call.
            rippleDrawable.setHotspot(
                    rippleDrawable.getBounds().centerX(),
                    rippleDrawable.getBounds().centerY()
            );
        }
        
        this.setRippleState(true);
    }
    
    public final void endRipple() {
        this.setRippleState(false);
    }
    
    /**
     * Always measures 0 by 0; the real frame is set in updateRippleProperties.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
    
}
