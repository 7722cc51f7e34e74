/*
 * Holds resumption state for ComputeClient.sendRequest. invokeSuspend saves the resumed value in
 * result, sets the sign bit of label and calls sendRequest again with null arguments and this
 * object. The title, token, payload, boxes and counters are kept here between those calls.
 */
package app.core;

public final class FetchContinuation extends Continuation3 {
   public String title;
   public String token;
   public byte[] payload;
   public String subtitle;
   public Box first;
   public Box second;
   public Box third;
   public Box fourth;
   public int countA;
   public int countB;
   public int countC;
   public int countD;
   public Object result;
   public int label;
   public final ComputeClient owner;

   public FetchContinuation(ComputeClient owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.sendRequest(null, null, null, null, this);
   }
}
