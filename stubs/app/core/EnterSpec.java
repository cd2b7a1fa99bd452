package app.core;

// Stand-in for Compose animation's EnterTransition; carried.
public final class EnterSpec {
    public final Object spec;

    public EnterSpec(Object spec) {
        this.spec = spec;
    }
}
