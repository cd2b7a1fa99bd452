package app.core;

import androidx.compose.foundation.layout.SizeKt;

/** The floating-hint row's icon: accent while the hint is on, secondary text colour while it is off. */
public final class StateIconLambda extends ComposeLambdaBase implements Function2Type {
    public final HomeState state;
    public final HomeColors colors;

    public StateIconLambda(HomeState state, int tag, HomeColors colors) {
        super(2);
        this.state = state;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        IconView.icon(Icons.hintIcon(), null, SizeKt.size(ModifierCompanion.instance, 18),
                state.floatingHint ? colors.accentColor : colors.textSecondary, (ComposeState) composer, 432, 0);
        return UnitValue.INSTANCE;
    }
}
