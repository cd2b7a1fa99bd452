package androidx.compose.ui.layout;

// Stand-in for Compose UI's layout helpers.

import app.core.ComposableLambdaImpl;
import app.core.ComposeLambdaBase;
import app.core.ComposeModifier;
import app.core.ComposeNodes;
import app.core.ComposeState;
import app.core.Function3Type;
import app.core.ModifierElement;
import app.core.UiModifier;
import app.core.UnitValue;

// Stand-in for Compose UI's layout helpers: the modifier materializer of a layout node,
// onGloballyPositioned and Modifier.layout.
public final class LayoutKt {
    private LayoutKt() {
    }

    /** modifierMaterializerOf(modifier): the node content that sets the modifier on the current node. */
    public static ComposableLambdaImpl modifierMaterializerOf(UiModifier modifier) {
        return new ComposableLambdaImpl(-1586257396, new Materializer(modifier), false);
    }

    /** onGloballyPositioned(callback), carried. */
    public static ComposeModifier onGloballyPositioned(UiModifier modifier, Object callback) {
        return new ModifierElement(modifier, ModifierElement.CARRIED, 0, 0, 0, 0, "onGloballyPositioned", callback);
    }

    /** Modifier.layout(measure), carried. */
    public static ComposeModifier layout(UiModifier modifier, Object measure) {
        return new ModifierElement(modifier, ModifierElement.CARRIED, 0, 0, 0, 0, "layout", measure);
    }

    static final class Materializer extends ComposeLambdaBase implements Function3Type {
        final UiModifier modifier;

        Materializer(UiModifier modifier) {
            super(3);
            this.modifier = modifier;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            ((ComposeState) composer).apply(modifier, ComposeNodes.setModifier);
            return UnitValue.INSTANCE;
        }
    }
}
