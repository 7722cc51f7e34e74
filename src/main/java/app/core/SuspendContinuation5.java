/*
 * Holds the resumption state for GatewayClient.request. On resume, invokeSuspend stores the
 * result, sets the sign bit of label to mark the call as resumed, and re-enters request with
 * itself.
 */
package app.core;

public final class SuspendContinuation5 extends Continuation3 {
   public Object result;
   public int label;
   public final GatewayClient owner;

   public SuspendContinuation5(GatewayClient owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.request(null, null, null, null, this);
   }
}
