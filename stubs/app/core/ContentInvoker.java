package app.core;

// Stand-in for AbstractComposeView's content lambda (renamed): composes the view's content.
public final class ContentInvoker extends ComposeLambdaBase implements Function2Type {
    public final AbstractComposeView view;

    public ContentInvoker(int tag, AbstractComposeView view) {
        super(2);
        this.view = view;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        view.composeContent((ComposeScope) composer, (Integer) changed);
        return UnitValue.INSTANCE;
    }
}
