/*
 * A RippleDrawable with a fixed color and, when hasColorLayer is set, a ColorDrawable mask.
 * isProjected returns the projected field, which getDirtyBounds sets only around its super call.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class PaddedRippleDrawable extends RippleDrawable {
   public final boolean hasColorLayer;
   public boolean projected;
   public PaddedRippleDrawable(boolean hasColorLayer) {
      super(ColorStateList.valueOf(-16777216), null, hasColorLayer ? new ColorDrawable(-1) : null);
      this.hasColorLayer = hasColorLayer;
   }

   @Override
   public final Rect getDirtyBounds() {
      // Report as projected while the bounds are computed when there is no color layer.
      if (!hasColorLayer) projected = true;
      Rect bounds = super.getDirtyBounds();
      // Cleared right after the super call, so getDirtyBounds never leaves projected set to true.
      projected = false;
      return bounds;
   }

   @Override
   public final boolean isProjected() {
      return projected;
   }
   public Integer colorOverride;
   public Constants2 owner;
}
