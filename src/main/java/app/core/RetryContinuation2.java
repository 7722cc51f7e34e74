/*
 * Holds the resumption state for Session.drag, keeping savedSession across a suspension.
 * invokeSuspend stores the result, sets the sign bit of label and re-enters drag with itself.
 */
package app.core;

public final class RetryContinuation2 extends Continuation3 {
   public Session savedSession;
   public Object result;
   public int label;
   public final Session owner;

   public RetryContinuation2(Session owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.drag(null, null, null, this);
   }
}
