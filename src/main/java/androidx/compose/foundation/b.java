/*
 * Body of the composed modifier that a.c uses when an indication needs an interaction source and
 * the caller gave none. On each composition it fetches or creates a remembered EventFlowHolder. It
 * then chains indication from c.a with a ClickableElement, and both share that holder. The four
 * fields carry the indication, enabled flag, role and click callback from a.c unchanged.
 */
package androidx.compose.foundation;

import app.core.ContentFunction;
import app.core.Composer;
import app.core.EventFlowHolder;
import app.core.Indication;
import app.core.InteractionSource;
import app.core.Modifier;
import app.core.Modifier2;
import app.core.Role;
import app.core.Supplier2;
import app.core.ValueHolder;

public final class b implements ContentFunction {
   public final Indication J;
   public final boolean K;
   public final Role L;
   public final Supplier2 M;

   public b(Indication indication, boolean enabled, Role role, Supplier2 onClick) {
      this.J = indication;
      this.K = enabled;
      this.L = role;
      this.M = onClick;
   }

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      Modifier2 modifier = (Modifier2)modifierArg;
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // This group must be closed by endReplaceableGroup before returning, or the composer's group
      // structure goes out of balance.
      composer.startReplaceableGroup(-1525724089);
      Object remembered = composer.rememberedValue();
      // DEFAULT_ON marks a slot with nothing remembered yet. Later compositions get the same
      // holder back, so interaction state survives recomposition.
      if (remembered == ValueHolder.DEFAULT_ON) {
         // first composition: create and remember the interaction source
         remembered = new EventFlowHolder();
         composer.updateRememberedValue(remembered);
      }

      EventFlowHolder interactions = (EventFlowHolder)remembered;
      modifier = c.a(Modifier.EMPTY, interactions, this.J).then(new ClickableElement(interactions, (InteractionSource)null, false, this.K, (String)null, this.L, this.M));
      composer.endReplaceableGroup(false);
      return modifier;
   }
}
