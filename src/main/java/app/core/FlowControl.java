/*
 * Pacing hooks whose defaults all mean no wait: the delay and credit methods return zero, and both
 * awaits return DelayValue(0).
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface FlowControl {
  default long getDelay(int kind, long value) {
    return 0L;
  }

  default long consumeCredit(long keyIndex, int maxAttempts, long count) {
    return 0L;
  }

  default Object awaitSignal(long value, Continuation continuation) {
    return new DelayValue(0L);
  }

  default Object awaitRange(long start, long end, Continuation continuation) {
    return new DelayValue(0L);
  }
}
