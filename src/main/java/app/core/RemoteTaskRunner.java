/*
 * Runs a coroutine built from a task block when the completer executes: it waits for the
 * coroutine's continuation, resumes it with the unit value, and on any failure records a failed
 * outcome before rethrowing.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class RemoteTaskRunner extends Completer {
  public final Continuation result;

  public RemoteTaskRunner(CoroutineContext taskContext, Function2 block) {
    super(taskContext, false);
    this.result = CoroutineUtils.createCoroutine(this, this, block);
  }

  @Override // app.core.Completer
  public final void execute() {
    try {
      Continuation continuation = CoroutineUtils.awaitResult(this.result);
      Coroutines.resumeWith(UnitValue.INSTANCE, continuation);
    } catch (Throwable error) {
      Throwable cause = error;
      // A wrapped dispatch failure is reported with its own cause.
      if (cause instanceof CoroutineException) {
        cause = ((CoroutineException) cause).cause;
      }
      completeExceptionally(new FailedOutcome(cause));
      // The helper never returns, but its RuntimeException return type lets this throw end the
      // catch block.
      throw sneakyThrow(cause);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
