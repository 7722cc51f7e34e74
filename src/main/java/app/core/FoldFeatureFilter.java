/*
 * Predicate over sidecar display features, reached through the Transform interface: transform
 * casts its argument and returns whether the feature should be ignored.
 */
package app.core;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class FoldFeatureFilter extends ArityLambda implements Transform {
   public static final FoldFeatureFilter INSTANCE = new FoldFeatureFilter(1);

   // True for every feature that is not a fold with a non-empty area.
   public final Boolean invoke(SidecarDisplayFeature feature) {
      boolean ignored;
      // Type must equal 1 and both sides of the rect must be non-zero. A type-1 feature with a
      // zero-width or zero-height rect is still ignored.
      if (feature.getType() == 1 && feature.getRect().width() != 0 && feature.getRect().height() != 0) {
         ignored = false;
      } else {
         ignored = true;
      }

      return ignored;
   }

   @Override
   public final Object transform(Object value) {
      return invoke((SidecarDisplayFeature) value);
   }

   /**
    * INSTANCE passes arity 1, matching the single-argument transform.
    */
   public FoldFeatureFilter(int arity) {
      super(arity);
   }
}
