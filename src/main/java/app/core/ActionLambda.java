/*
 * Draws the connect button's label from the status passed as invoke's second argument.
 */
package app.core;

/** The connect button's label, keyed by HomeState.actionIcon (the status): start, connecting or stop. */
public final class ActionLambda extends ComposeLambdaBase implements ContentBody {
    public final HomeColors colors;

    public ActionLambda(HomeState state, int tag, HomeColors colors) {
        super(4);
        this.colors = colors;
    }

    @Override
    public Object invoke(Object scope, Object target, Object composer, Object changed) {
        // A target that is not an Integer counts as status 0.
        int status = target instanceof Integer ? (Integer) target : 0;
        // Status 2 picks the first label, 1 the second, and anything else, 0 included, the last.
        String label = status == 2 ? "\u505c\u6b62\u52a0\u901f" : status == 1 ? "\u8fde\u63a5\u4e2d\u2026" : "\u5f00\u59cb\u52a0\u901f";
        // Checks.sp(16) packs unit 1 in the high 32 bits and the float bits of 16 in the low ones.
        Texts.text(label, null, colors.textPrimary, Checks.sp(16), null, TextWeight.semiBold, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, (ComposeState) composer, 196608, 0, 131026);
        return UnitValue.INSTANCE;
    }
}
