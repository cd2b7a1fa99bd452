/*
 * Draws one line of the sign-in status from the transition's target string, coloured by the
 * activity's statusColor state; reading that state during composition makes a colour change
 * recompose the line.
 */
package app.core;

import com.syrotia.app.AuthActivity;

/** Tag 0: the sign-in screen's status line, the animated message in the status colour, centred. */
public final class StatusContent extends ComposeLambdaBase implements ContentBody {
    public final AuthActivity activity;

    public StatusContent(int tag, AuthActivity activity) {
        super(4);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object target, Object composer, Object changed) {
        long color = ((ColorValue) activity.statusColor$delegate.getValue()).value;
        // The target is cast straight to String, so the transition driving this block must animate
        // strings.
        TextComposables.text((String) target, null, color, Checks.sp(12), null, null, null, 0L, null, TextStyling.of(3), 0L, 0,
                false, 0, 0, null, null, (ComposeState) composer, 0, 0, 130546);
        return UnitValue.INSTANCE;
    }
}
