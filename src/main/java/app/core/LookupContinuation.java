/*
 * Holds the resumption state for AuthSession.sendUpdate, with pendingKey and pendingEntry keeping
 * values across a suspension. invokeSuspend stores the result, sets the sign bit of label and
 * re-enters sendUpdate with itself.
 */
package app.core;

public final class LookupContinuation extends Continuation3 {
   public String pendingKey;
   public SyncEntry pendingEntry;
   public Object result;
   public int label;
   public final AuthSession owner;

   public LookupContinuation(AuthSession owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.sendUpdate(null, null, this);
   }
}
