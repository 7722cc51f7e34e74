/*
 * Iterates a kf3's entries in two phases: first the entries of list J by position, then those of
 * map K through one lazily created entry iterator. remove() calls map.b() before deleting the
 * current entry from whichever phase produced it.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

import app.core.kf3;

public final class EntryIterator implements Iterator {
   public boolean nextCalled;
   public Iterator overflowIterator;
   public final kf3 map;
   public int pos;

   public EntryIterator(kf3 owner) {
      map = owner;
      pos = -1;
   }

   // Creates the overflow iterator on first use and reuses it afterwards.
   public final Iterator getOverflowIterator() {
      Iterator iterator = overflowIterator;
      if (iterator == null) {
         iterator = map.K.entrySet().iterator();
         overflowIterator = iterator;
      }
      return iterator;
   }

   @Override
   public final boolean hasNext() {
      return pos + 1 < map.J.size() || !map.K.isEmpty() && getOverflowIterator().hasNext();
   }

   @Override
   public final Object next() {
      nextCalled = true;
      int next = ++pos;
      return next < map.J.size() ? (Map.Entry) map.J.get(pos) : (Map.Entry) getOverflowIterator().next();
   }

   @Override
   public final void remove() {
      if (nextCalled) {
         nextCalled = false;
         int unused = kf3.O;
         map.b();
         if (pos < map.J.size()) {
            // pos is decremented after the removal because the next entry shifts into the freed
            // slot, so the following next() returns it instead of skipping it.
            map.h(pos--);
         } else {
            getOverflowIterator().remove();
         }
      } else {
         // remove() works once per next(); nextCalled is cleared above, so a second remove()
         // without another next() reaches this error.
         Require.throwIllegalState("remove() was called before next()");
      }
   }
}
