/*
 * Base continuation tied to the empty coroutine context. The constructor rejects any non-null
 * completion whose context is not EmptyContext.INSTANCE, and getContext always reports that empty
 * context whatever the completion holds.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class RestrictedSuspendContinuation extends BaseContinuation {
  public RestrictedSuspendContinuation(Continuation completion) {
    super(completion);
    if (completion != null && completion.getContext() != EmptyContext.INSTANCE) {
      Require.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
      throw null;
    }
  }

  @Override
  public final CoroutineContext getContext() {
    return EmptyContext.INSTANCE;
  }
}
