/*
 * Layout modifier that limits a child's width and height to configured minimum and maximum bounds,
 * given in scope units, where NaN means unset. resolveConstraints turns the four bounds into
 * packed pixel constraints, and measure and the four intrinsic queries call it on every use. With
 * enforceIncoming set, the result is combined with the incoming constraints; otherwise the
 * configured bounds override them on each side they set. The child is measured once, and the
 * reported size is the child's own size.
 */
package app.core;

public final class ConstraintsModifier extends ModifierNode implements LayoutModifierNode {
   public float minWidth;
   public float minHeight;
   public float maxWidth;
   public float maxHeight;
   public boolean enforceIncoming;

   // Converts the configured bounds to pixel constraints; NaN leaves a bound open.
   public final long resolveConstraints(ResourceFactory scope) {
      // minHeightPx starts at 0 and keeps that value when minHeight is NaN or resolves to
      // Integer.MAX_VALUE.
      int minHeightPx = 0;
      int maxWidthPx;
      // Maxima are resolved first because each minimum is clamped against its maximum. NaN becomes
      // Integer.MAX_VALUE, meaning unbounded, and negative pixel values clamp to 0.
      if (!Float.isNaN(this.maxWidth)) {
         maxWidthPx = scope.roundToPx(this.maxWidth);
         if (maxWidthPx < 0) {
            maxWidthPx = 0;
         }
      } else {
         maxWidthPx = Integer.MAX_VALUE;
      }

      int maxHeightPx;
      if (!Float.isNaN(this.maxHeight)) {
         maxHeightPx = scope.roundToPx(this.maxHeight);
         if (maxHeightPx < 0) {
            maxHeightPx = 0;
         }
      } else {
         maxHeightPx = Integer.MAX_VALUE;
      }

      int minWidthPx;
      if (!Float.isNaN(this.minWidth)) {
         minWidthPx = scope.roundToPx(this.minWidth);
         if (minWidthPx < 0) {
            minWidthPx = 0;
         }

         // A minimum never exceeds its maximum: minWidth of 50px with maxWidth of 30px gives 30
         // for both.
         if (minWidthPx > maxWidthPx) {
            minWidthPx = maxWidthPx;
         }

         // A minimum can reach Integer.MAX_VALUE only when the maximum is also unbounded. It is
         // then reset to 0, so an unbounded maximum never produces an unbounded minimum.
         if (minWidthPx == Integer.MAX_VALUE) {
            minWidthPx = 0;
         }
      } else {
         minWidthPx = 0;
      }

      if (!Float.isNaN(this.minHeight)) {
         int heightPx = scope.roundToPx(this.minHeight);
         if (heightPx < 0) {
            heightPx = 0;
         }

         if (heightPx > maxHeightPx) {
            heightPx = maxHeightPx;
         }

         if (heightPx != Integer.MAX_VALUE) {
            minHeightPx = heightPx;
         }
      }

      return ConstraintMath.pack(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
   }

   @Override
   public final MeasureResult measure(ResourceFactory scope, Measurable measurable, long constraints) {
      long target = this.resolveConstraints(scope);
      long resolved;
      // With enforceIncoming, the configured bounds are merged with the parent's through
      // ConstraintMath.constrain; otherwise they override the parent's bounds on every side they
      // set.
      if (this.enforceIncoming) {
         resolved = ConstraintMath.constrain(constraints, target);
      } else {
         int minWidthPx;
         // A set bound is taken from target unchanged. An unset bound comes from the incoming
         // constraints but is kept consistent with target: an incoming min width of 200 with a
         // configured max width of 100 gives a min of 100.
         if (!Float.isNaN(this.minWidth)) {
            minWidthPx = Constraints.minWidthOf(target);
         } else {
            minWidthPx = Constraints.minWidthOf(constraints);
            int targetMaxWidth = Constraints.maxWidthOf(target);
            if (minWidthPx > targetMaxWidth) {
               minWidthPx = targetMaxWidth;
            }
         }

         int maxWidthPx;
         if (!Float.isNaN(this.maxWidth)) {
            maxWidthPx = Constraints.maxWidthOf(target);
         } else {
            // An unset maximum from the parent is raised to the configured minimum, so the minimum
            // never exceeds the maximum.
            maxWidthPx = Constraints.maxWidthOf(constraints);
            int targetMinWidth = Constraints.minWidthOf(target);
            if (maxWidthPx < targetMinWidth) {
               maxWidthPx = targetMinWidth;
            }
         }

         int minHeightPx;
         if (!Float.isNaN(this.minHeight)) {
            minHeightPx = Constraints.minHeightOf(target);
         } else {
            minHeightPx = Constraints.minHeightOf(constraints);
            int targetMaxHeight = Constraints.maxHeightOf(target);
            if (minHeightPx > targetMaxHeight) {
               minHeightPx = targetMaxHeight;
            }
         }

         int maxHeightPx;
         if (!Float.isNaN(this.maxHeight)) {
            maxHeightPx = Constraints.maxHeightOf(target);
         } else {
            maxHeightPx = Constraints.maxHeightOf(constraints);
            int targetMinHeight = Constraints.minHeightOf(target);
            if (maxHeightPx < targetMinHeight) {
               maxHeightPx = targetMinHeight;
            }
         }

         resolved = ConstraintMath.pack(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
      }

      // The child is measured once with the resolved constraints, and the result reports the
      // child's size with no alignment lines.
      Placeable placeable = measurable.measure(resolved);
      int width = placeable.width;
      int height = placeable.height;
      PlacementAction placement = new PlacementAction(placeable, 3);
      return scope.createDefault(width, height, EmptyMap.INSTANCE, placement);
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
      long target = this.resolveConstraints(scope);
      // When the resolved constraints fix the height, the child is not queried and that height is
      // returned.
      if (Constraints.hasFixedHeight(target)) {
         return Constraints.maxHeightOf(target);
      }
      // Without enforceIncoming, the width offered to the child is first clamped to the configured
      // width range. The child's answer is clamped to the configured height range in both cases.
      return ConstraintMath.clampHeight(measurable.minIntrinsicHeight(!this.enforceIncoming ? ConstraintMath.clampWidth(width, target) : width), target);
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
      long target = this.resolveConstraints(scope);
      if (Constraints.hasFixedHeight(target)) {
         return Constraints.maxHeightOf(target);
      }
      return ConstraintMath.clampHeight(measurable.maxIntrinsicHeight(!this.enforceIncoming ? ConstraintMath.clampWidth(width, target) : width), target);
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
      // Follows the same rule as the height queries with the axes swapped: a fixed configured
      // width is returned without asking the child.
      long target = this.resolveConstraints(scope);
      if (Constraints.hasFixedWidth(target)) {
         return Constraints.maxWidthOf(target);
      }
      return ConstraintMath.clampWidth(measurable.minIntrinsicWidth(!this.enforceIncoming ? ConstraintMath.clampHeight(height, target) : height), target);
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
      long target = this.resolveConstraints(scope);
      if (Constraints.hasFixedWidth(target)) {
         return Constraints.maxWidthOf(target);
      }
      return ConstraintMath.clampWidth(measurable.maxIntrinsicWidth(!this.enforceIncoming ? ConstraintMath.clampHeight(height, target) : height), target);
   }
}
