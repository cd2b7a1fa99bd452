package app.core;

import android.view.View;

import com.syrotia.app.R;

// Stand-in for Compose's WindowRecomposer_androidKt.getCompositionContext (renamed): the composition
// parent tagged on a view.
public final class ViewTreeContext {
    private ViewTreeContext() {
    }

    public static CompositionParent find(View view) {
        Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
        return tag instanceof CompositionParent ? (CompositionParent) tag : null;
    }
}
