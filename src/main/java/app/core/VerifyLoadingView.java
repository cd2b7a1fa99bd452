/*
 * Draws an animated loading scene on a custom Android view: pulsing glow spots, falling drops, a
 * layered core, expanding rings and a drop-shaped outline. All motion comes from phase, read in
 * onDraw as a fraction of one cycle. A single repeating ValueAnimator is created lazily in
 * startAnimation. It runs only while the view is attached, shown and in a visible window, and the
 * attach and visibility callbacks cancel it otherwise. setFailed changes the palette and the
 * content description.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class VerifyLoadingView extends View {
    public static final int ZERO_VALUE;
    /**
     * Switches both color methods and the content description, and is read on every draw.
     */
    public boolean failed;
    /**
     * Read by onDraw as a position within one cycle: it is multiplied by 2π for sine motion and
     * wrapped with % 1.0.
     */
    public float phase;
    /**
     * Set in onAttachedToWindow and cleared in onDetachedFromWindow, so startAnimation never runs
     * while off-window.
     */
    public boolean attached;
    /**
     * Created on first start and kept after cancel, so later starts reuse the same instance.
     */
    public ValueAnimator animator;
    /**
     * These drawing objects are reused on every frame instead of being allocated in onDraw.
     */
    public final Paint paint = new Paint(1);
    public final RectF ovalRect = new RectF();
    public final Path path = new Path();

    static {
        ZERO_VALUE = 0;
    }

    public VerifyLoadingView(final Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        // At least one pixel, or one density unit when that is larger. onDraw sets the width again
        // before each stroke.
        paint.setStrokeWidth(Math.max(1.0F, getResources().getDisplayMetrics().density));
        setContentDescription("实时验证加载动画");
    }

    public final void startAnimation() {
        ValueAnimator valueAnimator;
        // All three conditions are needed: attached, shown including its ancestors, and a window
        // visibility of View.VISIBLE.
        if (attached && isShown() && getWindowVisibility() == View.VISIBLE) {
            if (animator == null) {
                // A linear 0 to 1 run over 3.6 seconds that repeats indefinitely.
                valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                valueAnimator.setDuration(3600L);
                valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                valueAnimator.setInterpolator((new LinearInterpolator()));
                valueAnimator.addUpdateListener(new PhaseListener(this));
                animator = valueAnimator;
            }

            // Already-running animations are left alone, so repeated visibility callbacks do not
            // restart the cycle.
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    public final void setFailed(final boolean failed) {
        this.failed = failed;
        setContentDescription(failed ? "验证页面加载失败动画" : "实时验证加载动画");
        // Redraws at once so the new palette shows without waiting for an animation frame.
        this.invalidate();
    }

    public final int primaryColor(final int alpha) {
        int red;
        int green;
        int blue;
        if (failed) {
            red = 255;
            green = 125;
            blue = 152;
        } else {
            red = 240;
            green = 76;
            blue = 135;
        }
        return Color.argb(alpha, red, green, blue);
    }

    public final int secondaryColor(final int alpha) {
        if (this.failed) {
            // In the failed state both methods return one hue, so the whole scene takes the
            // failure color.
            return this.primaryColor(alpha);
        }
        return Color.argb(alpha, 143, 208, 197);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        this.startAnimation();
    }

    @Override
    public final void onDetachedFromWindow() {
        // attached is cleared first so a later visibility callback cannot restart the animator
        // through startAnimation.
        this.attached = false;
        final ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown also accounts for hidden ancestors, which the visibility argument alone does
        // not.
        if (isShown()) {
            startAnimation();
        } else {
            final ValueAnimator animator = this.animator;
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any window visibility other than View.VISIBLE stops the animator.
        if (visibility == View.VISIBLE) {
            startAnimation();
        } else {
            final ValueAnimator animator = this.animator;
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final float width = this.getWidth();
        final float height = this.getHeight();
        // A view with no size draws nothing, which also avoids zero-sized shapes.
        if (width <= 0 || height <= 0)
            return;
        final float centerX = width * 0.5F;
        final float centerY = height * 0.46F;
        // min is the scene's base size and scales every shape; a 400 by 800 view gives min(124,
        // 280) = 124.
        final float min = Math.min(0.31F * width, 0.35F * height);
        final float density = this.getResources().getDisplayMetrics().density;
        final Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        // soft glow spots
        for (int i = 0; i < 5; ++i) {
            // Fixed pseudo-scattered positions: i = 1 gives 37 % 71 = 37, so x = 0.55 of the
            // width, and 23 % 57 = 23, so y = 0.41 of the height.
            final float glowX = (i * 37 % 71 / 100.0F + 0.18F) * width;
            final float glowY = (i * 23 % 57 / 100.0F + 0.18F) * height;
            // The sine term is mapped into 0 to 1 so each spot pulses on its own offset during one
            // cycle.
            final float glowRadius = DrawMath.scale((float) Math.sin(i * 1.31F + this.phase * 6.2831855F) * 0.5F + 0.5F,
                    0.14F, 0.92F, DrawMath.scale(i % 3, 0.045F, 0.13F, min));
            for (int j = 4; j >= 1; --j) {
                // Four rings per spot are drawn largest first with alpha falling from 11 to 5.
                // Even spots use the primary color and odd spots the secondary.
                paint.setColor((i % 2 == 0) ? this.primaryColor(j * 2 + 3) : this.secondaryColor(j * 2 + 3));
                canvas.drawCircle(glowX, glowY, DrawMath.scale(j, 0.22F, 0.55F, glowRadius), paint);
            }
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
        // falling drops
        for (int k = 0; k < 16; ++k) {
            // Each drop gets fixed starting fractions; k = 0 starts at 11/103 ≈ 0.107 across and
            // 17/101 ≈ 0.168 down.
            final float baseX = (k * 43 + 11) % 103 / 103.0F;
            final float baseY = (k * 29 + 17) % 101 / 101.0F;
            final int speedStep = k % 2 + 1;
            final float currentPhase = this.phase;
            final float speed = speedStep;
            final float dropX = (float) Math.sin(currentPhase * 6.2831855F * speed + k) * density * 1.4F + baseX * width;
            // Falls and wraps back to the top with % 1.0; drops with speed 2 cross the view twice
            // per cycle.
            final float dropY = (currentPhase * speed + baseY) % 1.0F * height;
            final float dropSize = DrawMath.scale(k % 4, 0.42F, 1.25F, density);
            final Paint.Style strokeStyle = Paint.Style.STROKE;
            paint.setStyle(strokeStyle);
            paint.setStrokeWidth(Math.max(0.6F, 0.32F * dropSize));
            paint.setColor(this.secondaryColor(24));
            // Each drop is a faint trailing streak, a filled oval, an outlined oval and a short
            // highlight stroke.
            canvas.drawLine(dropX, dropY - 4.2F * dropSize, dropX, dropY - 1.3F * dropSize, paint);
            final RectF ovalRect = this.ovalRect;
            final float halfHeight = 1.35F * dropSize;
            ovalRect.set(dropX - dropSize, dropY - halfHeight, dropX + dropSize, dropY + halfHeight);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(30, 222, 234, 230));
            canvas.drawOval(ovalRect, paint);
            paint.setStyle(strokeStyle);
            paint.setStrokeWidth(Math.max(0.55F, density * 0.42F));
            paint.setColor(Color.argb(72, 227, 238, 234));
            canvas.drawOval(ovalRect, paint);
            paint.setStrokeWidth(Math.max(0.65F, density * 0.5F));
            paint.setColor(Color.argb(130, 255, 249, 240));
            canvas.drawLine(dropX - dropSize * 0.42F, dropY - dropSize * 0.55F, dropX - 0.12F * dropSize, dropY - dropSize * 0.82F, paint);
        }
        // Seven filled discs are drawn largest first with alpha 3 to 9, so the centre builds up
        // the strongest tint.
        for (int l = 7; l >= 1; --l) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(this.primaryColor(10 - l));
            canvas.drawCircle(centerX, centerY, DrawMath.scale(l, 0.065F, 0.28F, min), paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        // expanding rings
        for (int m = 0; m < 3; ++m) {
            // The three rings are spaced a third of a cycle apart. At phase 0.5, ring 1 has
            // progress 0.833, so its radius is 0.85 min and its alpha (int)(0.167 × 105) = 17.
            final float progress = (m / 3.0F + this.phase) % 1.0F;
            paint.setStrokeWidth(Math.max(0.8F, (1.2F - 0.45F * progress) * density));
            paint.setColor(this.secondaryColor((int) ((1.0F - progress) * 105.0F)));
            canvas.drawCircle(centerX, centerY, (progress * 0.54F + 0.4F) * min, paint);
        }
        final Paint.Style fillStyle = Paint.Style.FILL;
        paint.setStyle(fillStyle);
        paint.setColor(Color.argb(126, 16, 33, 38));
        // The rings start at this same 0.4 min radius, so they appear to grow out of the disc's
        // edge.
        final float innerRadius = 0.4F * min;
        canvas.drawCircle(centerX, centerY, innerRadius, paint);
        final Paint.Style strokeStyle = Paint.Style.STROKE;
        paint.setStyle(strokeStyle);
        paint.setStrokeWidth(Math.max(1.0F, 0.75F * density));
        paint.setColor(Color.argb(82, 220, 231, 228));
        canvas.drawCircle(centerX, centerY, innerRadius, paint);
        // drop-shaped outline in the centre
        final float shapeWidth = 0.49F * min;
        final float shapeHeight = 0.61F * min;
        final float halfWidth = shapeWidth * 0.5F;
        final float left = centerX - halfWidth;
        final float top = centerY - 0.5F * shapeHeight;
        final Path path = this.path;
        // The path is reset and rebuilt each frame from the current size. Each right-side control
        // point mirrors a left one about the middle (0.16 and 0.84, 0.3 and 0.7), making the shape
        // symmetric.
        path.reset();
        final float midX = halfWidth + left;
        final float tipY = 0.04F * shapeHeight + top;
        path.moveTo(midX, tipY);
        final float upperY = 0.21F * shapeHeight + top;
        final float middleY = 0.43F * shapeHeight + top;
        final float sideY = 0.61F * shapeHeight + top;
        path.cubicTo(0.43F * shapeWidth + left, upperY, 0.17F * shapeWidth + left, middleY, 0.16F * shapeWidth + left, sideY);
        final float lowerY = 0.83F * shapeHeight + top;
        final float bottomY = shapeHeight * 0.96F + top;
        path.cubicTo(0.14F * shapeWidth + left, lowerY, 0.3F * shapeWidth + left, bottomY, midX, bottomY);
        path.cubicTo(0.7F * shapeWidth + left, bottomY, 0.86F * shapeWidth + left, lowerY, 0.84F * shapeWidth + left, sideY);
        path.cubicTo(0.83F * shapeWidth + left, middleY, shapeWidth * 0.57F + left, upperY, midX, tipY);
        path.close();
        // The same path is filled faintly and then stroked strongly.
        paint.setStyle(fillStyle);
        paint.setColor(this.primaryColor(32));
        canvas.drawPath(path, paint);
        paint.setStyle(strokeStyle);
        paint.setStrokeWidth(Math.max(1.2F, density));
        paint.setColor(this.primaryColor(210));
        canvas.drawPath(path, paint);
        paint.setStyle(fillStyle);
        paint.setColor(this.secondaryColor(235));
        // A small dot just below the centre, at least 2.2 pixels across.
        canvas.drawCircle(centerX, min * 0.05F + centerY, Math.max(2.2F, density * 1.4F), paint);
    }
}
