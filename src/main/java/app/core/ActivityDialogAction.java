package app.core;

import com.syrotia.app.MainActivity;

/** A home dialog button: 2 confirms the cleanup, 3 cancels the unbind. Both dismiss the dialog first. */
public final class ActivityDialogAction extends ComposeLambdaBase implements Function1Type {
    public final int tag;
    public final MainActivity activity;

    public ActivityDialogAction(int tag, MainActivity activity) {
        super(1);
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object dismiss) {
        ((ConfigValue) dismiss).invoke();
        if (tag == 2) {
            activity.startCleanup();
        } else {
            activity.unbindPending = false;
        }
        return UnitValue.INSTANCE;
    }
}
