/*
 * Bumps the shared counter in the source's state and stores the new value in dataCounter so the
 * caller can read it. It then emits data and, only when holding, posts a change event.
 */
package app.core

import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref.IntRef

internal suspend fun Source.counterIncrementCoroutine(collector: ValueCollector, dataCounter: IntRef, data: Any?, isHold: Boolean) {
    dataCounter.element = (state().holder.value as AtomicInteger).incrementAndGet()
    collector.emit(data)
    if (isHold) {
        // A null value is posted with hash 0.
        this.events.post(ChangeEvent(data?.hashCode() ?: 0, dataCounter.element, data))
    }
}
