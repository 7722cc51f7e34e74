/*
 * Pairs a fixed StateStore with a key that is assigned later.
 */
package app.core;

public final class StoreEntry {
   public final StateStore store;
   public String key;

   public StoreEntry(StateStore store) {
      this.store = store;
   }
}
