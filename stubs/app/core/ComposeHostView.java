package app.core;

import android.content.Context;

// Stand-in for Compose's ComposeView (renamed): an AbstractComposeView whose content is set from code.
// The content is held in a state, so setting new content recomposes an existing composition.
public final class ComposeHostView extends AbstractComposeView {
    private final SnapshotState content = new SnapshotState(null, SnapshotPolicy.DEFAULT);
    private boolean shouldCreateCompositionOnAttachedToWindow;

    public ComposeHostView(Context context) {
        super(context);
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return shouldCreateCompositionOnAttachedToWindow;
    }

    @Override
    public void composeContent(ComposeScope scope, int changed) {
        Object current = content.getValue();
        if (current != null) {
            ((Function2Type) current).invoke(scope, 0);
        }
    }

    public void setContent(ComposableBlock content) {
        shouldCreateCompositionOnAttachedToWindow = true;
        this.content.setValue(content);
        if (isAttachedToWindow()) {
            ensureComposition();
        }
    }
}
