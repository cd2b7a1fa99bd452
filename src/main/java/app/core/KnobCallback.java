/*
 * Holds the activity, the switch value and the changed flags that SwitchKnob was called with, so
 * the runtime can redraw only the knob.
 */
package app.core;

import com.syrotia.app.AuthActivity;

/** Tag 2: the restart block of AuthActivity.SwitchKnob. */
public final class KnobCallback extends ComposeLambdaBase implements Function2Type {
    public final AuthActivity activity;
    public final boolean value;
    public final int changed;

    public KnobCallback(AuthActivity activity, boolean value, int changed, int tag) {
        super(2);
        this.activity = activity;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Bit 0 is set on the stored flags before mergeChanged. The second invoke argument is not
        // read.
        activity.SwitchKnob(value, (ComposeScope) composer, ComposeRuntime.mergeChanged(changed | 1));
        return UnitValue.INSTANCE;
    }
}
