package app.core;

import java.util.Map;

/**
 * Stand-in for Compose's AlignmentLines: the alignment lines of a node, read through its
 * coordinates (the line map, a position in the parent, one line's position).
 */
public abstract class PropertyAccessorBase {
    public final AccessorOwner owner;

    public PropertyAccessorBase(AccessorOwner owner) {
        this.owner = owner;
    }

    public abstract Map getMap(ScopeContext coordinates);

    public abstract long getLong(ScopeContext coordinates, long position);

    public abstract int getInt(ScopeContext coordinates, Key line);
}
