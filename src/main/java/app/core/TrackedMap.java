package app.core;

import java.util.HashMap;

public final class TrackedMap extends EntryMap {
   public final HashMap lookup = new HashMap();

   @Override
   public EntryNode getEntry(Object key) {
      Object entry = this.lookup.get(key);
      return (EntryNode) entry;
   }

   @Override
   public Object remove(Object key) {
      Object o = super.remove(key);
      lookup.remove(key);
      return o;
   }
}
