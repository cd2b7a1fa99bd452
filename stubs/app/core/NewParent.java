package app.core;

// Stand-in for AnimatedContent's visibility predicate of one key: { state -> state == key }.
public final class NewParent extends ComposeLambdaBase implements Function1Type {
    public final int tag;
    public final Object key;

    public NewParent(int tag, Object key) {
        super(1);
        this.tag = tag;
        this.key = key;
    }

    @Override
    public Object invoke(Object state) {
        return KtUtils.areEqual(state, key);
    }
}
