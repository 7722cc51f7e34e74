/*
 * Stand-in for the Compose runtime's MonotonicFrameClock under the name its Java implementations
 * use: awaitFrame suspends until the next frame and gives onFrame the frame time.
 */
package app.core;

import androidx.compose.runtime.MonotonicFrameClock;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public interface FrameClock extends MonotonicFrameClock {
    Object awaitFrame(Transform onFrame, Continuation completion);

    @Override
    default Object withFrameNanos(Function1 onFrame, Continuation completion) {
        return awaitFrame(onFrame::invoke, completion);
    }

    @Override
    default CoroutineContext.Key getKey() {
        return MonotonicFrameClock.Key;
    }
}
