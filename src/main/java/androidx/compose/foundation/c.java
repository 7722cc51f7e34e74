/*
 * Chooses how indication joins a modifier chain, keyed on what kind of Indication object is
 * passed. The static SlotFlow field is built once when the class loads.
 */
package androidx.compose.foundation;

import app.core.ChatTitleContent;
import app.core.ComposeUi;
import app.core.EventFlowHolder;
import app.core.Indication;
import app.core.IndicationFactory;
import app.core.InteractionSource;
import app.core.Modifier2;
import app.core.SlotFlow;

public abstract class c {
   public static final SlotFlow a;

   static {
      IndicationFactory factory = new IndicationFactory(18);
      a = new SlotFlow(factory, 0);
   }

   /**
    * A null indication returns the modifier unchanged. An InteractionSource indication gets an
    * IndicationModifierElement. Any other indication is wrapped in a composed modifier together
    * with the interaction holder.
    */
   public static final Modifier2 a(Modifier2 modifier, EventFlowHolder interactions, Indication indication) {
      Object result;
      if (indication == null) {
         result = modifier;
      } else if (indication instanceof InteractionSource) {
         result = modifier.then(new IndicationModifierElement(interactions, (InteractionSource)indication));
      } else {
         result = ComposeUi.composed(modifier, new ChatTitleContent(2, indication, interactions));
      }

      return (Modifier2)result;
   }
}
