package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.syrotia.app.R;

// Stand-in for androidx.activity.compose.ComponentActivityKt.setContent (renamed): shows composable
// content as the activity's content view. An existing ComposeHostView there gets the new content;
// otherwise a new one is set as the content view, after the activity is tagged on the decor view as
// its lifecycle, view-model-store and saved-state owner (where no owner is tagged yet).
public final class ActivityContent {
    private ActivityContent() {
    }

    public static void setContent(ComponentActivity activity, ComposableBlock content) {
        ViewGroup contentRoot = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View existing = contentRoot == null ? null : contentRoot.getChildAt(0);
        if (existing instanceof ComposeHostView) {
            ((ComposeHostView) existing).setContent(content);
            return;
        }
        ComposeHostView view = new ComposeHostView(activity);
        view.setContent(content);
        View decor = activity.getWindow().getDecorView();
        if (decor.getTag(R.id.view_tree_lifecycle_owner) == null) {
            Checks.bindViewTreeOwner(decor, activity);
        }
        if (decor.getTag(R.id.view_tree_view_model_store_owner) == null) {
            BitOps.bindViewTreeStore(decor, activity);
        }
        if (StateRegistry.findOwner(decor) == null) {
            Checks.bindViewTreeRegistry(decor, activity);
        }
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
