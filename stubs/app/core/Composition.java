package app.core;

import android.view.ViewGroup;

// Stand-in for Compose's CompositionImpl (renamed): a node tree (a UiNode root under a UiApplier)
// composed from its content by a replay composer, and mapped onto the host's Views after every pass.
// A state read while it composes is recorded by that state, whose change then schedules one
// recomposition through the parent. Remembered observers learn of entering and leaving after each
// pass; effects run in this composition's job, a child of the recomposer's.
public final class Composition implements ComposeHandle {
    private static final ThreadLocal<Composition> COMPOSING = new ThreadLocal<>();

    public final UiNode root = new UiNode();
    public final UiApplier applier = new UiApplier(root);
    public final ViewGroup host;
    public final CompositionParent parent;
    final CoroutineTask job;
    final ComposeState composer;
    private Function2Type content;
    private boolean disposed;

    public Composition(ViewGroup host, CompositionParent parent) {
        this.host = host;
        this.parent = parent;
        ExecutionContext context = parent instanceof UiRecomposer ? ((UiRecomposer) parent).job.getContext()
                : (ExecutionContext) UiDispatcher.main.getValue();
        this.job = new CoroutineTask(context, true, false);
        this.composer = new ComposeState(applier, root, job);
    }

    // The composition now composing on this thread, or null.
    static Composition composing() {
        return COMPOSING.get();
    }

    // Composes the content at once.
    public void setContent(Function2Type content) {
        this.content = content;
        recompose();
    }

    // One whole pass: the content again, then the node children, the observers and the Views.
    public void recompose() {
        if (disposed || content == null) {
            return;
        }
        Composition outer = COMPOSING.get();
        COMPOSING.set(this);
        try {
            composer.beginPass();
            content.invoke(composer, 0);
            composer.endPass();
        } finally {
            COMPOSING.set(outer);
        }
        composer.dispatchObservers();
        ViewBinder.bind(root, host);
    }

    // A state this composition read has changed.
    public void invalidate() {
        if (!disposed) {
            parent.schedule(this);
        }
    }

    // Leaves the composition: effects are cancelled, remembered values forgotten, the Views removed.
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        if (parent instanceof UiRecomposer) {
            ((UiRecomposer) parent).unregister(this);
        }
        composer.forgetEverything();
        job.cancel(null);
        applier.clear();
        ViewBinder.bind(root, host);
    }
}
