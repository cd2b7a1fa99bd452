/*
 * Wraps EdgeEffect calls that can throw and falls back when they do. A failed read of the distance
 * gives 0, and a failed pull-with-distance is replaced by the plain pull. One shared instance is
 * exposed, and it holds no state.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {
    public static final EdgeEffectCompat INSTANCE = new EdgeEffectCompat();

    // Falls back to the context-only constructor when the attribute-set one fails.
    public final EdgeEffect createEdgeEffect(Context context, AttributeSet attributeSet) {
        EdgeEffect edgeEffect;
        try {
            edgeEffect = new EdgeEffect(context, attributeSet);
        } catch (Throwable th) {
            edgeEffect = new EdgeEffect(context);
        }
        return edgeEffect;
    }

    public final float getDistanceSafe(EdgeEffect edgeEffect) {
        // Throwable is caught rather than Exception, so errors such as a missing platform method
        // also lead to the fallback.
        try {
            return edgeEffect.getDistance();
        } catch (Throwable th) {
            return 0.0f;
        }
    }

    public final float pullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable th) {
            // The fallback still applies the pull through onPull, but it reports 0 as the consumed
            // distance.
            edgeEffect.onPull(deltaDistance, displacement);
            return 0.0f;
        }
    }
}
