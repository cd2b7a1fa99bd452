package app.core;

/**
 * Stand-in for the renamed draw lambdas of an AnimatedScaleNode: kind 5 builds its draw cache (a
 * renderer running kind 6), kind 6 scales the canvas about the centre by the node's scale before the
 * content.
 */
public final class AnimatedVisibilityNode extends ComposeLambdaBase implements Function1Type {
    public final int kind;
    public final AnimatedScaleNode node;

    public AnimatedVisibilityNode(int kind, AnimatedScaleNode node) {
        super(1);
        this.kind = kind;
        this.node = node;
    }

    @Override
    public Object invoke(Object arg) {
        if (this.kind == 5) {
            this.node.renderer = ((DrawCacheScope) arg).onDrawBehind(new AnimatedVisibilityNode(6, this.node));
            return this.node.renderer;
        }
        DrawScope scope = (DrawScope) arg;
        float scale = this.node.scale;
        scope.canvas.translate(SizeMath.getWidth(scope.size) / 2.0f, SizeMath.getHeight(scope.size) / 2.0f);
        scope.canvas.scale(scale, scale);
        scope.canvas.translate(-SizeMath.getWidth(scope.size) / 2.0f, -SizeMath.getHeight(scope.size) / 2.0f);
        return UnitValue.INSTANCE;
    }
}
