/*
 * Hosts a ComposeHostView in a system overlay window and acts as its lifecycle, view-model-store
 * and saved-state owner. show either updates contentState on a view that is still attached, or
 * builds a new view, binds this host to its view tree and adds it through WindowManager.
 * disposeView removes the view, moves the lifecycle to DESTROYED and clears the store. Once the
 * registry reaches DESTROYED, the next show or a failed show replaces the registry, store and
 * controller. The view reads its text from contentState.
 */
package app.core;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.ViewManager;
import android.view.WindowManager;

/**
 * Overlay window host.
 *
 * Shows a compose view on top of other apps.
 */
public final class OverlayWindowHost implements LifecycleHost, ViewModelStoreHost, SavedStateHost {

    public final Context context;

    /**
     * These three owners are replaced as a set whenever the host is rebuilt, so their identity can
     * change between shows.
     */
    public androidx.lifecycle.LifecycleRegistry lifecycleRegistry;
    public StateValue viewModelStore;
    public StateRegistryController savedStateController;
    /**
     * Makes performRestore run at most once for each set of owners; it is reset to false whenever
     * the owners are rebuilt.
     */
    public boolean initialized;

    public final MutableStateValue contentState;

    public WindowManager windowManager;
    public ComposeHostView composeView;

    public OverlayWindowHost(Context ctx) {
        Checks.checkParameterNotNull(ctx, "ctx");
        this.context = ctx;
        this.lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);
        this.viewModelStore = new StateValue();
        this.savedStateController = new StateRegistryController(this);
        this.contentState = SnapshotStates.createState("", EqualityPolicies.DEFAULT);
    }

    @Override
    public StateValue getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public StateRegistry getSavedStateRegistry() {
        return savedStateController.registry;
    }

    @Override
    public androidx.lifecycle.LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Shows the overlay if possible.
     *
     * @param initial initial text
     * @return true if view was added/updated, otherwise false.
     */
    public boolean show(String initial) {
        Checks.checkParameterNotNull(initial, "initial");

        // An attached view only needs its text updated; no new window is added and no lifecycle
        // events are sent.
        if (composeView != null) {
            if (composeView.isAttachedToWindow()) {
                contentState.setValue(initial);
                return true;
            }
            // View got detached unexpectedly, clean up.
            disposeView();
        }

        Context ctx = context;
        // The cast is guarded, so a missing or unexpected service makes show return false without
        // touching any state.
        Object raw = ctx.getSystemService(Context.WINDOW_SERVICE);
        WindowManager wm = raw instanceof WindowManager ? (WindowManager) raw : null;
        if (wm == null) return false;

        try {
            // A registry that has reached DESTROYED is replaced together with the store and
            // controller, because show then sends ON_CREATE again.
            if (lifecycleRegistry.state == LifecycleState.DESTROYED) {
                lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);
                viewModelStore = new StateValue();
                savedStateController = new StateRegistryController(this);
                initialized = false;
            }
            if (!initialized) {
                savedStateController.performRestore(null);
                initialized = true;
            }

            // ON_CREATE is sent before the view is built and bound, and ON_START and ON_RESUME
            // only after addView succeeds.
            lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
            contentState.setValue(initial);

            ComposeHostView view = new ComposeHostView(ctx);
            view.setViewCompositionStrategy(CompositionStrategies.DEFAULT);
            Checks.bindViewTreeOwner(view, this);
            BitOps.bindViewTreeStore(view, this);
            Checks.bindViewTreeRegistry(view, this);

            OverlayContent content = new OverlayContent(this, 1);
            view.setContent(new ComposableBlock(44592839, content, true));

            // The window takes no focus and no touches, so taps pass through to the windows below.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT
            );
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            lp.x = 0;
            float density = ctx.getResources().getDisplayMetrics().density;
            // Converts 12 dp to pixels and rounds: a density of 2.0 gives 12 * 2.0 + 0.5 = 24.5,
            // which truncates to 24. A density of 2.625 gives 31.5 + 0.5 = 32.
            lp.y = (int) (12 * density + 0.5f);

            // The fields are set before addView, so a failing addView still leaves disposeView
            // with a reference to clean up in the catch block.
            windowManager = wm;
            composeView = view;

            wm.addView(view, lp);

            // Make the overlay behave like a normal window host.
            lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
            lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);

            return true;
        } catch (Throwable t) {
            // Any failure, including one from addView, tears the view down and rebuilds the
            // owners, so a later show starts clean and is not blocked by a half-built state.
            disposeView();
            // Keep host re-usable for future attempts.
            lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);
            viewModelStore = new StateValue();
            savedStateController = new StateRegistryController(this);
            initialized = false;
            return false;
        }
    }

    /**
     * Hides and releases any overlay view.
     */
    public void disposeView() {
        // The fields are read into locals and cleared first, so a second call, or one made while
        // removal throws, finds nothing left to remove.
        ComposeHostView view = composeView;
        ViewManager wm = windowManager;
        composeView = null;
        windowManager = null;

        if (view != null && wm != null) {
            try {
                wm.removeView(view);
            } catch (Throwable ignored) {
            }
        }

        try {
            // Best-effort Lifecycle DESTROYED (skip if not created).
            LifecycleState state = lifecycleRegistry.state;
            // ON_DESTROY is sent only from a state after INITIALIZED and before DESTROYED, so
            // repeated calls send no second destroy.
            if (state != LifecycleState.INITIALIZED && state != LifecycleState.DESTROYED) {
                lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
            }
        } catch (Throwable ignored) {
        }

        try {
            // The store is cleared even if the view was never added, and any exception is
            // swallowed.
            viewModelStore.clear();
        } catch (Throwable ignored) {
        }
    }
}
