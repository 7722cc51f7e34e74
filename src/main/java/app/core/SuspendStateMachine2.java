/*
 * Continuation for SendMessage.execute. invokeSuspend stores the resumed value in result, sets the
 * top bit of label, and re-enters execute with this object.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine2 extends Continuation3 {
   public MessageTarget target;
   public Transform transform;
   public long time;
   public int count;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object value) throws AuthException {
      this.result = value;
      // target, transform, time and count stay in these fields between suspensions, so execute
      // receives only null and zero arguments alongside this continuation.
      this.label |= Integer.MIN_VALUE;
      return SendMessage.execute(null, 0L, null, this);
   }

   public SuspendStateMachine2(Continuation completion) {
      super(completion);
   }
}
