/*
 * Measures children like a simple box or fails, depending on kind. Any non-zero kind throws
 * IllegalStateException from measure. Kind 0, used by INSTANCE, measures every child with the
 * incoming constraints and sizes itself to the largest width and height, clamped to those
 * constraints. Children are placed through the lambda passed to createDefault, with no alignment
 * lines.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class UndefinedMeasurePolicy extends ErrorMeasurePolicy {
   public static final UndefinedMeasurePolicy INSTANCE =
           new UndefinedMeasurePolicy("Undefined intrinsics block and it is required", 0);
   public final int kind;

   public UndefinedMeasurePolicy(String message, int kind) {
      super(message);
      this.kind = kind;
   }

   @Override
   public final MeasureResult measure(ResourceFactory measureScope, List measurables, long constraints) {
      if (kind != 0) throw new IllegalStateException("Undefined measure and it is required");
      MeasureResult result;

      EmptyMap alignmentLines = EmptyMap.INSTANCE;
      int number = measurables.size();
      // With no children the layout takes the minimum width and height of the constraints and
      // places nothing.
      if (number == 0) {
         int width = LayoutConstraints.minWidth(constraints), height = LayoutConstraints.minHeight(constraints);
         result = measureScope.createDefault(width, height, alignmentLines, DefaultModifier.EMPTY_PLACEMENT);
      } else {
         int maxWidth;
         // E.g. children measuring 40x10 and 20x30 yield 40x30 before clamping; the list keeps
         // measure order for placement.
         if (number != 1) {
            // Size to the largest child, constrained to the incoming constraints.
            ArrayList<Placeable> placeables = new ArrayList<Placeable>(measurables.size());
            maxWidth = 0;
            int maxHeight = 0;
            for(int i = 0, l = measurables.size(); i < l; i++) {
               Placeable placeable = ((Measurable) measurables.get(i)).measure(constraints);
               maxWidth = Math.max(placeable.width, maxWidth);
               maxHeight = Math.max(placeable.height, maxHeight);
               placeables.add(placeable);
            }
            result = measureScope.createDefault(ConstraintMath.constrainWidth(maxWidth, constraints), ConstraintMath.constrainHeight(maxHeight, constraints), alignmentLines,
                    new PlaceablesLambda(3, placeables));
         } else {
            // A single child skips the list, and its own size, clamped, becomes the layout size.
            Placeable p = ((Measurable) measurables.get(0)).measure(constraints);
            result = measureScope.createDefault(ConstraintMath.constrainWidth(p.width, constraints), ConstraintMath.constrainHeight(p.height, constraints), alignmentLines, new PlacementLambda(p, 4));
         }
      }
      return result;
   }
}
