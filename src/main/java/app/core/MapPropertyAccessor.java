/*
 * Property accessor that resolves nothing itself: the map is the scope context's result entries,
 * and long and int values are resolved by that same context.
 */
package app.core;

import java.util.Map;

public final class MapPropertyAccessor extends PropertyAccessorBase {

    public MapPropertyAccessor(AccessorOwner owner) {
        super(owner);
    }

    @Override
    public final Map getMap(ScopeContext scopeContext) {
        return scopeContext.getResult().getEntries();
    }

    @Override
    public final long getLong(ScopeContext scopeContext, long value) {
        return scopeContext.resolveLong(value);
    }

    @Override
    public final int getInt(ScopeContext scopeContext, Key key) {
        return scopeContext.resolveInt(key);
    }
}
