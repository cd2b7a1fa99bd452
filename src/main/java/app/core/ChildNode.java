/*
 * An abstract event-receiving node that keeps a parent callback; detach passes the node itself to
 * that callback when one is set.
 */
package app.core;

public abstract class ChildNode {
    public Function1Type parent;

    public final void detach() {
        Function1Type parent = getParent();
        if (parent != null) {
            parent.invoke(this);
        }
    }

    public abstract void onEvent(Event event);

    public Function1Type getParent() {
        return this.parent;
    }

    public void setParent(NewParent newParent) {
        this.parent = newParent;
    }
}
