package app.core;

import com.syrotia.app.AuthActivity;

/**
 * Tag 1: the content of the start-up transition: the start-up screen while the flag is false, the
 * sign-in page once it is true.
 */
public final class SecurityErrorScreenLambda extends ComposeLambdaBase implements ContentBody {
    public final AuthActivity activity;

    public SecurityErrorScreenLambda(int tag, AuthActivity activity) {
        super(4);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object target, Object composer, Object changed) {
        if (Boolean.TRUE.equals(target)) {
            AuthActivity.AuthContent(activity, (ComposeScope) composer, 8);
        } else {
            Checks.renderSplash(new AuthenticationError(activity, 4), (ComposeState) composer, 0);
        }
        return UnitValue.INSTANCE;
    }
}
