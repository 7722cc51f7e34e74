/*
 * Computes sizes for an animated content transition from a shared Owner. Mode 0 turns a pair of
 * states into an animation spec for the size change, and any other mode returns the size recorded
 * for one state. Both modes use the current state's measuredSize, or fallbackOffset while
 * measuredSize equals a fixed constant. Sizes of other states are looked up in
 * transitionScope.sizeMap.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class OffsetLambda extends Lambda implements Transform {
   public final int mode;
   public final long fallbackOffset;
   public final Owner state;

   @Override
   public final Object transform(Object offset) {
      long size = 0L;
      switch (this.mode) {
         case 0: {
               PairMatcher pair = (PairMatcher)offset;
               long gridRow = this.fallbackOffset;
               // Start size for the current state is measuredSize, unless it equals the constant,
               // in which case fallbackOffset is used. Any other state gives its stored size, or 0
               // when it has none.
               if (Equality.areEqual(pair.first(), this.state.transitionScope.currentState())) {
                  if (!PackedSize.areEqual(this.state.measuredSize, -9223372034707292160L)) {
                     gridRow = this.state.measuredSize;
                  }
               } else {
                  ValueState initial = (ValueState)this.state.transitionScope.sizeMap.get(pair.first());
                  gridRow = initial != null ? ((PackedSize)initial.getValue()).packed : 0L;
               }

               ValueState target = (ValueState)this.state.transitionScope.sizeMap.get(pair.second());
               long gridColumn = target != null ? ((PackedSize)target.getValue()).packed : 0L;
               // A size transform from the owner may choose the spec from the start and end sizes.
               // If there is none, or it returns null, the spring from createSpring(5, null) is
               // used.
               ConfigHolder androidModule = (ConfigHolder)this.state.sizeTransform.getValue();
               AnimSpec spec;
               if (androidModule != null) {
                  spec = (AnimSpec)androidModule.dataSource.invoke(new PackedSize(gridRow), new PackedSize(gridColumn));
                  if (spec != null) {
                     return spec;
                  }
               }

               spec = AppHelpers.createSpring(5, (Object)null);
               return spec;
            }

         default: {
               // Same lookup as the start size in mode 0, applied to a single state; a non-current
               // state with no stored size gives 0.
               if (Equality.areEqual(offset, this.state.transitionScope.currentState())) {
                  size = PackedSize.areEqual(this.state.measuredSize, -9223372034707292160L) ? this.fallbackOffset : this.state.measuredSize;
               } else {
                  ValueState stored = (ValueState)this.state.transitionScope.sizeMap.get(offset);
                  if (stored != null) {
                     size = ((PackedSize)stored.getValue()).packed;
                  }
               }

               return new PackedSize(size);
            }
      }
   }

   /**
    * var4 becomes the mode, and var2 becomes the fallback size used for the current state.
    */
   public OffsetLambda(Owner cm, long var2, int var4) {
      super(1);
      this.mode = var4;
      this.state = cm;
      this.fallbackOffset = var2;
   }
}
