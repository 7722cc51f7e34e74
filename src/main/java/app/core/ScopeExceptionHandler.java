/*
 * Handles an uncaught coroutine exception. It first reports the exception together with the
 * element and job holder, then passes it to the handler stored under Alignment.HANDLER_KEY in the
 * holder's parent context.
 */
package app.core;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ScopeExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final ComposerContextElement element;
   public final JobHolder jobHolder;

   public ScopeExceptionHandler(ComposerContextElement element, JobHolder jobHolder) {
      super(Alignment.HANDLER_KEY);
      this.element = element;
      this.jobHolder = jobHolder;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      JobHolder jobHolder = this.jobHolder;
      JsonFieldReader.report(exception, new TaskDispatcher2(16, this.element, jobHolder));
      CoroutineExceptionHandler parentHandler = (CoroutineExceptionHandler) jobHolder.parentContext.get(Alignment.HANDLER_KEY);
      // With no parent handler, the exception propagates to whoever called handleException.
      if (parentHandler == null) {
         throw AppHelpers.sneakyThrow(exception);
      }

      parentHandler.handleException(context, exception);
   }
}
