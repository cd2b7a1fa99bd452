package app.core;

// Stand-in for the onDispose results of Compose's DisposableEffect calls in the expanded code.

import android.view.View;

/**
 * The disposal of TaggedLambda's effects, by tag: 3 releases a window-insets holder from a view
 * (the last user removes the listeners), 4 returns a key to its registry's pending set, 5
 * unregisters an entry from a keyed registry.
 */
public final class DisposeAction implements DisposeHandle {
    public final Object target;
    public final int tag;
    public final Object payload;

    public DisposeAction(Object target, int tag, Object payload) {
        this.target = target;
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public void dispose() {
        switch (this.tag) {
            case 3: {
                InsetsHolder holder = (InsetsHolder) this.target;
                View view = (View) this.payload;
                holder.accessCount--;
                if (holder.accessCount == 0) {
                    ViewInsetsCompat.setOnApplyInsetsListener(view, null);
                    InsetsCompat.setAnimationCallback(view, null);
                    view.removeOnAttachStateChangeListener(holder.insetsListener);
                }
                return;
            }
            case 4:
                ((ObserverRegistry) this.target).pending.add(this.payload);
                return;
            default:
                ((KeyedRegistry) this.target).unregister((RegistryEntry) this.payload);
        }
    }
}
