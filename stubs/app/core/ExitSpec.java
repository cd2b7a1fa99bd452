package app.core;

// Stand-in for Compose animation's ExitTransition; carried. NONE is ExitTransition.None.
public final class ExitSpec {
    public static final Object NONE = new ExitSpec(null);

    public final Object spec;

    public ExitSpec(Object spec) {
        this.spec = spec;
    }
}
