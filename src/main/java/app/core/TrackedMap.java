/*
 * EntryMap whose getEntry reads keys from its own HashMap, and whose remove drops the key from
 * both the base map and that index.
 */
package app.core;

import java.util.HashMap;

public final class TrackedMap extends EntryMap {
   public final HashMap lookup = new HashMap();

   @Override
   public EntryNode getEntry(Object key) {
      return (EntryNode) this.lookup.get(key);
   }

   @Override
   public Object remove(Object key) {
      Object o = super.remove(key);
      lookup.remove(key);
      return o;
   }
}
