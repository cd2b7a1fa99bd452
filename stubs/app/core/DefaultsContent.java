package app.core;

/** Stand-in for the renamed empty composable content Defaults.DEFAULT_OPTIONS wraps: it emits nothing. */
public final class DefaultsContent extends ComposeLambdaBase implements Function2Type {
    public static final DefaultsContent INSTANCE = new DefaultsContent();

    private DefaultsContent() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return UnitValue.INSTANCE;
    }
}
