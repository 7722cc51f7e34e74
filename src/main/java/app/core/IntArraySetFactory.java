/*
 * Supplies a Set of int arrays by delegating to Alignment2.newIdentitySet.
 */
package app.core;

import java.util.Set;

public abstract class IntArraySetFactory {
   public static Set<int[]> createIntArraySet() {
      return Alignment2.newIdentitySet();
   }
}
