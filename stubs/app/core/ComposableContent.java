package app.core;

// Stand-in for Compose's ComposableLambda under the home screen's name; see ComposableBlock.
public class ComposableContent extends ComposableBlock {
    public ComposableContent(int key, Object lambda, boolean tracked) {
        super(key, lambda, tracked);
    }
}
