package app.core;

import com.syrotia.app.MainActivity;

/** The home screen's lifetime as the rule-load continuations see it (Checks.scopeOf). */
public final class ActivityScope {
    public final MainActivity activity;

    public ActivityScope(MainActivity activity) {
        this.activity = activity;
    }

    public boolean isActive() {
        return !activity.destroyed && !activity.isFinishing() && !activity.isDestroyed();
    }
}
