/*
 * Re-runs one of two button composables with the stored arguments: kind 0 calls
 * AppHelpers.ActionButton and any other kind calls AppComponents.ToolbarButton, both with the
 * receiver cast to UiComposer.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class SwitchableComposable implements Function2<Object, Object, Object>{
   public final int kind;
   @Override
   public final Object invoke(Object receiver, Object changed) {
      UnitValue unitValue = UnitValue.INSTANCE;
      // Bit 0 is forced on in the stored flags before updateChangedFlags, and the changed argument
      // is never read, so every call passes the same flags whatever changed.
      int updatedBits = Bits.updateChangedFlags(flags | 1);
      switch (kind) {
         case 0:
            UiComposer composer0 = (UiComposer) receiver;
            AppHelpers.ActionButton(state, label, onClick, modifier, enabled, composer0, updatedBits, style);
            return unitValue;
         default:
            UiComposer composer1 = (UiComposer) receiver;
            AppComponents.ToolbarButton(state, label, onClick, (Modifier) modifier, enabled, composer1, updatedBits, style);
            return unitValue;
      }
   }

   public SwitchableComposable(VectorIcon state, String label, Supplier2 onClick, Modifier2 modifier, boolean enabled, int flags, int style, int kind) {
      this.kind = kind;
      this.state = state;
      this.label = label;
      this.onClick = onClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.flags = flags;
      this.style = style;
   }

   public final VectorIcon state;
   public final String label;
   public final Supplier2 onClick;
   public final Modifier2 modifier;
   public final boolean enabled;
   public final int flags;
   public final int style;
}
