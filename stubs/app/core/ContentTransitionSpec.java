package app.core;

// Stand-in for Compose animation's AnimatedContentTransitionScope: the transition spec it was given; carried.
public final class ContentTransitionSpec {
    public final Object spec;

    public ContentTransitionSpec(Object spec) {
        this.spec = spec;
    }
}
