/*
 * Callback that re-renders the captured content through Assertions2.render, using the enabled
 * flag, flags and changedBits fixed at construction.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class RenderLambda extends ArityLambda implements Function2<Object, Object, Object> {
   public final boolean enabled;
   public final Supplier2 content;
   public final int flags;
   public final int changedBits;

   public RenderLambda(boolean enabled, Supplier2 content, int flags, int changedBits) {
      super(2);
      this.enabled = enabled;
      this.content = content;
      this.flags = flags;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      UiComposer composer = (UiComposer) composerArg;
      ((Number) changed).intValue();
      int updatedFlags = InputAligner.updateChangedFlags(this.flags | 1);
      Assertions2.render(this.enabled, this.content, composer, updatedFlags, this.changedBits);
      return UnitValue.INSTANCE;
   }
}
