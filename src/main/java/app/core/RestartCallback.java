/*
 * Reruns AuthActivity.AuthContent for the stored activity each time Compose invokes this block,
 * using the flags captured when the block was made.
 */
package app.core;

import com.syrotia.app.AuthActivity;

/** Tag 8: the restart block of AuthActivity.AuthContent. */
public final class RestartCallback extends ComposeLambdaBase implements Function2Type {
    public final int changed;
    public final AuthActivity activity;

    public RestartCallback(int changed, int tag, AuthActivity activity) {
        super(2);
        this.changed = changed;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The second argument is never read; the stored flags get bit 1 set before going through
        // mergeChanged.
        AuthActivity.AuthContent(activity, (ComposeScope) composer, ComposeRuntime.mergeChanged(changed | 1));
        return UnitValue.INSTANCE;
    }
}
