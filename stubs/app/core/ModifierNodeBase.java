package app.core;

/**
 * Stand-in for Compose's DelegatingNode: a modifier node that hands parts of its work to
 * delegate nodes, kept as a list starting at delegateHead.
 */
public abstract class ModifierNodeBase extends ChainNode {
    public ChainNode delegateHead;
    public TaskScope coroutineScope;

    /** The node's scope on the main thread, made on first use. */
    public final TaskScope getCoroutineScope() {
        if (this.coroutineScope == null) {
            this.coroutineScope = Checks.createScope((ExecutionContext) UiDispatcher.main.getValue());
        }
        return this.coroutineScope;
    }

    /** Adds a delegate (its kinds join this node's) and returns it. */
    public final ChainNode delegate(ChainNode delegate) {
        delegate.node = this;
        delegate.child = this.delegateHead;
        this.delegateHead = delegate;
        this.kindSet |= delegate.kindSet;
        if (this.attached) {
            delegate.attached = true;
            delegate.onAttach();
        }
        return delegate;
    }
}
