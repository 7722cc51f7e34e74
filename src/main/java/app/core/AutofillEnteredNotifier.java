/*
 * Four-argument callback that turns left, top, right and bottom coordinates into a Rect. It then
 * tells the platform AutofillManager that the virtual child virtualId of the target view was
 * entered.
 */
package app.core;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;
import kotlin.jvm.functions.Function4;

public final class AutofillEnteredNotifier extends ArityLambda implements Function4 {
   public final AutofillTarget view;
   public final int virtualId;

   public AutofillEnteredNotifier(AutofillTarget view, int virtualId) {
      super(4);
      this.view = view;
      this.virtualId = virtualId;
   }

   @Override
   public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
      // Arguments arrive boxed and in Rect constructor order, so any Number subtype is accepted.
      int left = ((Number) p0).intValue();
      int top = ((Number) p1).intValue();
      int right = ((Number) p2).intValue();
      int bottom = ((Number) p3).intValue();
      AutofillTarget target = this.view;
      Holder2 holder = target.holder;
      ViewConfig config = target.config;
      Rect bounds = new Rect(left, top, right, bottom);
      ((AutofillManager) holder.value).notifyViewEntered(config, this.virtualId, bounds);
      return UnitValue.INSTANCE;
   }
}
