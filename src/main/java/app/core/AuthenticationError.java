package app.core;

import com.syrotia.app.AuthActivity;

/**
 * Tag 4: the start-up screen has ended. The sign-in screen's start-up flag (startupDone$delegate)
 * is set, which shows the sign-in page and its dialogs, and the launch state is handled.
 */
public final class AuthenticationError extends ComposeLambdaBase implements ConfigValue {
    public final AuthActivity activity;

    public AuthenticationError(AuthActivity activity, int tag) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.startupDone$delegate.setValue(Boolean.TRUE);
        activity.handleLaunchState();
        return UnitValue.INSTANCE;
    }
}
