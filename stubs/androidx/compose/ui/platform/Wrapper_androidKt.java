package androidx.compose.ui.platform;

import android.view.View;
import android.view.ViewGroup;
import app.core.AbstractComposeView;
import app.core.ComposableBlock;
import app.core.ComposeHandle;
import app.core.Composition;
import app.core.CompositionParent;

// Stand-in for Compose UI's Wrapper_androidKt.setContent(AbstractComposeView, parent, content).
public final class Wrapper_androidKt {
    private Wrapper_androidKt() {
    }

    /**
     * Puts an AndroidComposeView into the view (or reuses the one there), composes content into it
     * under parent and returns the composition. The view allows the addView only while it creates
     * its composition, which is when this is called.
     */
    public static ComposeHandle setContent(AbstractComposeView view, CompositionParent parent, ComposableBlock content) {
        View child = view.getChildCount() > 0 ? view.getChildAt(0) : null;
        AndroidComposeView owner;
        if (child instanceof AndroidComposeView) {
            owner = (AndroidComposeView) child;
        } else {
            owner = new AndroidComposeView(view.getContext());
            view.addView(owner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        Composition composition = new Composition(owner, parent);
        composition.setContent(content);
        return composition;
    }
}
