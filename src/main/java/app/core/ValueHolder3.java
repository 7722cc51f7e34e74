/*
 * Keeps the starting DensityScale and a current value that can be replaced later.
 */
package app.core;

public final class ValueHolder3 {
   public final DensityScale initial;
   public DensityScale current;

   public ValueHolder3(DensityScale state) {
      this.initial = state;
      this.current = state;
   }
}
