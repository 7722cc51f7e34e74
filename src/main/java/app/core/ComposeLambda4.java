/*
 * Wraps a ComposableBlock call for one indexed item. invoke reads the changed flags and either
 * renders the block with the stored index and item, or skips the group.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda4 implements Function2 {
   public final int index;
   public final Object item;
   public final ComposableBlock block;

   public ComposeLambda4(int index, Object item, ComposableBlock block) {
      this.block = block;
      this.index = index;
      this.item = item;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer) composerValue;
      int $dirty = ((Number) changedValue).intValue();
      // Passes bit 0 of $dirty, and whether the low two bits differ from 2, to shouldExecute; when
      // it answers no, the group is skipped rather than rendered.
      if (composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
         this.block.render(this.index, this.item, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
