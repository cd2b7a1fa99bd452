package app.core;

// Stand-in for Compose's ComposableLambdaImpl (renamed): a composable lambda under a group key. The
// wrapped lambda takes (composer, changed) or (receiver, composer, changed); each call runs it inside
// its own restart group.
public class ComposableBlock extends ComposeLambdaBase implements Function2Type, Function3Type, ContentBody {
    public final int key;
    public Object lambda;

    public ComposableBlock(int key, Object lambda, boolean tracked) {
        super(lambda instanceof ComposeLambdaBase ? ((ComposeLambdaBase) lambda).arity : 2);
        this.key = key;
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeState c = (ComposeState) composer;
        c.startRestartGroup(key);
        Object result = ((Function2Type) lambda).invoke(c, changed);
        c.endRestartGroup();
        return result;
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        if (!(lambda instanceof Function3Type)) {
            return invoke(composer, changed);
        }
        ComposeState c = (ComposeState) composer;
        c.startRestartGroup(key);
        Object result = ((Function3Type) lambda).invoke(receiver, c, changed);
        c.endRestartGroup();
        return result;
    }

    // The four-argument form (AnimatedContent and lazy-list item content: scope, value, composer,
    // changed), added by compose-ui; a lambda of another arity gets the value as its receiver.
    @Override
    public Object invoke(Object scope, Object value, Object composer, Object changed) {
        if (!(lambda instanceof ContentBody)) {
            return invoke(value, composer, changed);
        }
        ComposeState c = (ComposeState) composer;
        c.startRestartGroup(key);
        Object result = ((ContentBody) lambda).invoke(scope, value, c, changed);
        c.endRestartGroup();
        return result;
    }
}
