package app.core;

// Stand-in for AnimatedContent's item body: inside the AnimatedVisibility of one key it composes the
// AnimatedContent content for that key, as content(scope, key, composer, changed).
public final class ContentLambda extends ComposeLambdaBase implements Function3Type {
    public final ContentScope scope;
    public final Object key;
    public final ContentTransitionSpec transition;
    public final ContentBody content;
    public final int tag;

    public ContentLambda(ContentScope scope, Object key, ContentTransitionSpec transition, ContentBody content, int tag) {
        super(3);
        this.scope = scope;
        this.key = key;
        this.transition = transition;
        this.content = content;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object visibilityScope, Object composer, Object changed) {
        content.invoke(scope, key, composer, 0);
        return UnitValue.INSTANCE;
    }
}
