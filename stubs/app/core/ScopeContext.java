package app.core;

import java.util.Map;

/** Stand-in for Compose's NodeCoordinator as alignment lines read it. */
public interface ScopeContext {
    /** Stand-in for MeasureResult: the alignment lines a measured node reports. */
    interface Result {
        Map getEntries();
    }

    Result getResult();

    /** toParentPosition: a packed position in this node moved into its parent. */
    long resolveLong(long position);

    /** The position of an alignment line, or Integer.MIN_VALUE when the node has none. */
    int resolveInt(Key line);
}
