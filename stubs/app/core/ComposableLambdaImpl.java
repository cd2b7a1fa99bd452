package app.core;

// Stand-in for Compose's ComposableLambdaImpl under the sign-in screen's name; see ComposableBlock.
public class ComposableLambdaImpl extends ComposableContent {
    public ComposableLambdaImpl(int key, Object lambda, boolean tracked) {
        super(key, lambda, tracked);
    }
}
