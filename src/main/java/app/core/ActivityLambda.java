package app.core;

import com.syrotia.app.AppSelectActivity;
import com.syrotia.app.AuthActivity;
import com.syrotia.app.MainActivity;

/**
 * A screen-content lambda tagged by its target. For the sign-in screen, tags 1, 3 and 5 are
 * AuthScreenLambda's variants of the same number (licensed, unlicensed, locked). For MainActivity
 * tag 0 is MainScreen.content; for AppSelectActivity tag 0 is its screen and tag 1 its row key.
 */
public final class ActivityLambda extends ComposeLambdaBase implements Function2Type {
    public final Object target;
    public final int tag;

    public ActivityLambda(Object target, int tag) {
        super(2);
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (target instanceof AuthActivity) {
            return new AuthScreenLambda((AuthActivity) target, tag).invoke(p1, p2);
        }
        if (target instanceof MainActivity) {
            MainScreen.content((MainActivity) target, (ComposeState) p1);
        } else if (target instanceof AppSelectActivity) {
            // Tag 1 is the app list's row key (index, entry) -> id; tag 0 the screen.
            if (tag == 1) {
                return ((AppEntry) p2).id;
            }
            ((AppSelectActivity) target).content((ComposeState) p1);
        }
        return UnitValue.INSTANCE;
    }
}
