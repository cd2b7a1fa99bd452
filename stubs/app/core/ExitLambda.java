package app.core;

// Stand-in for AnimatedContent's shouldDisposeBlock: content is disposed once its exit state
// reaches its target (animations jump to their target, so at once).
public final class ExitLambda extends ComposeLambdaBase implements Function2Type {
    public final int tag;
    public final ExitSpec exit;

    public ExitLambda(int tag, ExitSpec exit) {
        super(2);
        this.tag = tag;
        this.exit = exit;
    }

    @Override
    public Object invoke(Object current, Object target) {
        return KtUtils.areEqual(current, target);
    }
}
