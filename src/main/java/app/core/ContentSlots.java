package app.core;

/** The home screen's fixed composable lambdas: the cleanup card's icon. */
public final class ContentSlots {
    public static final ComposableContent cleanupIcon = new ComposableLambdaImpl(-1129466512, new IconLambda(HomeScreenKt.palette, 3), false);

    private ContentSlots() {
    }
}
