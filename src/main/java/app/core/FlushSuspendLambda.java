/*
 * A suspend lambda whose body flushes the store of the owner's repository; both kinds do exactly
 * the same. invoke builds a fresh instance through create and runs its invokeSuspend at once with
 * Unit, so it returns Unit and never a suspension marker.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class FlushSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int kind;
   public final ChatSessionManager owner;

   public FlushSuspendLambda(int kind, Continuation continuation, ChatSessionManager owner) {
      super(2, continuation);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      switch(this.kind) {
         case 0:
            return new FlushSuspendLambda(0, continuation, this.owner);
         default:
            // Any nonzero kind is copied as kind 1.
            return new FlushSuspendLambda(1, continuation, this.owner);
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      UnitValue unit = UnitValue.INSTANCE;
      CoroutineScope workScope = (CoroutineScope)scope;
      Continuation completion = (Continuation)continuation;
      switch(this.kind) {
         case 0:
            ((FlushSuspendLambda)this.create(workScope, completion)).invokeSuspend(unit);
            return unit;
         default:
            ((FlushSuspendLambda)this.create(workScope, completion)).invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      UnitValue unit = UnitValue.INSTANCE;
      switch(this.kind) {
         case 0:
            // A failed prior result is rethrown before the store is flushed.
            ResultKt.throwOnFailure(result);
            ((StateHolder2)this.owner.repository.store).flush();
            return unit;
         default:
            ResultKt.throwOnFailure(result);
            ((StateHolder2)this.owner.repository.store).flush();
            return unit;
      }
   }
}
