/*
 * Continuation that keeps the owner's suspended locals and, on resumption, re-enters owner.resume
 * with itself.
 */
package app.core;

import kotlin.jvm.internal.Ref.LongRef;

public final class ApprovalSuspendContinuation extends Continuation3 {
   public LongRef minutesRef;
   public LongRef previousRef;
   public SelectionAnchor anchor;
   public Object result;
   public int flags;
   public final FlowOwner owner;

   public ApprovalSuspendContinuation(FlowOwner owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.resume(null, false, this);
   }
}
