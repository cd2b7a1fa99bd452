package app.core;

/**
 * Stand-in for merged-in Compose and Kotlin helper functions that the expanded code calls under
 * this name (static members only).
 */
public final class ComposeSupport {

    private ComposeSupport() {
    }

    // --- runtime members ---

    /** Updater.set under the home screen's name. */
    public static void setNodeValue(ComposeState composer, Object value, Object block) {
        ComposeRuntime.setBlock(composer, value, block);
    }

    /** rememberComposableLambda under the home screen's name. */
    public static ComposableLambdaImpl composableLambda(ComposeState composer, int key, Object block) {
        return ComposeRuntime.rememberLambda(composer, key, block);
    }

    public static ComposableLambdaImpl rememberLambda(ComposeState composer, int key, Object block) {
        return ComposeRuntime.rememberLambda(composer, key, block);
    }

    // --- UI members ---

    /**
     * AnimatedVisibility(transition, visible, modifier, enter, exit, shouldDispose, content): while
     * visible holds for the transition's target, a Box with the modifier holds content(scope, composer, 0).
     * Mask bits default the modifier (2), enter (8) and exit (16).
     */
    public static void animatedPresence(StateTransition transition, Function1Type visible, UiModifier modifier, EnterSpec enter,
            ExitSpec exit, Function2Type shouldDispose, Object content, ComposeState composer, int changed, int mask) {
        composer.startReplaceGroup(1_934_052_712);
        if (Boolean.TRUE.equals(visible.invoke(transition.getSegment().getTarget()))) {
            ComposeNodes.open(composer, UiNode.BOX, (mask & 2) != 0 ? null : modifier);
            ((Function3Type) content).invoke(transition, composer, 0);
            ComposeNodes.close(composer);
        }
        composer.endReplaceGroup(false);
    }

    /** RectangleShape (the home screen's name) */
    public static final RectShape rectangleShape = new RectShape(0, false);

    /** tween(durationMillis, delayMillis, easing) with the mask's defaults. */
    public static TweenSpec tween(int durationMillis, int delayMillis, EasingSpec easing, int mask) {
        return ComposeRuntime.tween(durationMillis, delayMillis, easing, mask);
    }

    // --- internals members (drawing of the orphan library copies) ---

    /** The outline of a circle of the given radius centred in the cache's area. */
    public static CircleOutline circleOutline(DrawCacheScope scope, float radius) {
        long size = scope.params.getSize();
        return new CircleOutline(SizeMath.getWidth(size) / 2.0f, SizeMath.getHeight(size) / 2.0f, radius);
    }
}
