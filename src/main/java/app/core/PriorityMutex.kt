/*
 * One-at-a-time runs with priorities (RegistrationCoroutine.invokeRequire): a run installs its
 * holder, which cancels the run in progress when its priority is not higher than the new one's,
 * and is itself refused (cancelled) when the current run's priority is higher; the runs then take
 * the mutex in turn.
 */
package app.core

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

typealias HolderPriority = InputMode

// The receiver a run's block is called on; any value.
typealias BlockReceiver = Any?

/** A run: its priority and the job that runs it. */
class PriorityHolder(val priority: InputMode, val job: Job)

class PriorityMutex {
    val mutex = Mutex()
    val current = AtomicReference<PriorityHolder?>(null)

    fun install(holder: PriorityHolder) {
        while (true) {
            val old = current.get()
            if (old != null && holder.priority < old.priority) {
                throw CancellationException("Current run has a higher priority")
            }
            if (current.compareAndSet(old, holder)) {
                old?.job?.cancel(kotlinx.coroutines.CancellationException("Interrupted by a run of equal or higher priority"))
                return
            }
        }
    }
}
