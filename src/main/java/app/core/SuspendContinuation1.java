/*
 * Holds resumption state for ChatSessionManager.doAttach. invokeSuspend saves the resumed value in
 * result, sets the sign bit of label and calls doAttach again with this object. Its public fields
 * carry values between those calls.
 */
package app.core;

public final class SuspendContinuation1 extends Continuation3 {
   public String source;
   public String tag;
   public SessionApi state;
   public String key;
   public AccountAddress address;
   public int length;
   public int step;
   public Object result;
   public int label;
   public final ChatSessionManager owner;

   public SuspendContinuation1(ChatSessionManager owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.doAttach(null, this);
   }
}
