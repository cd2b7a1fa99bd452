/*
 * Holds a WeakHashMap, whose entries disappear once their keys are garbage collected.
 */
package app.core;

import java.util.WeakHashMap;

public final class WeakCache {
    public final WeakHashMap entries = new WeakHashMap();
}
