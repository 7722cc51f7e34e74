/*
 * The open account's monitor reports: one job per monitor id runs while the sender is open, and
 * the reports they produce wait in the repository until sendAll hands them on. OpenSessionJob
 * builds one per account and SyncManager pauses it while the app is in the background: a paused
 * sender keeps its reports but runs no job. Every change is made under the sender's monitor.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ReportSender(
    @JvmField val client: Any?,
    @JvmField val connectivity: Any?,
    @JvmField val cachedHandler: Any?,
    @JvmField val network: Any?,
    @JvmField val errorHandler: Any?,
    parent: CoroutineScope,
    @JvmField val dispatcher: CoroutineContext,
    @JvmField val timing: Any?,
    private val send: Transform,
) {
    @JvmField val scope = CoroutineScope(parent.coroutineContext + SupervisorJob(parent.coroutineContext[Job]))
    @JvmField var closed = false
    @JvmField var paused = false
    @JvmField var job: Job? = null
    // The per-monitor jobs; each removes itself when it completes.
    @JvmField val activeJobs = LinkedHashSet<Job>()
    // The reports not yet sent, by monitor id.
    @JvmField val repository = LinkedHashMap<String, Any?>()
    // The label the reports go out under; blank tags are ignored by the caller.
    @JvmField var tag: String? = null
    @JvmField val state = MutableStateFlow<List<String>>(emptyList())
    // The monitors switched on or off on the screen (DispatchAction 2), by id, until persist.
    @JvmField val editor = android.os.Bundle()

    @Synchronized
    fun refreshState() {
        state.value = repository.keys.toList()
    }

    /** Starts the sending job unless one runs, the sender is paused or it is closed. */
    @Synchronized
    fun start() {
        if (closed || paused || job?.isActive == true) return
        job = scope.launch(dispatcher) { sendAll() }
    }

    /** Applies the switches made: a monitor switched off drops the report it has waiting. */
    @Synchronized
    fun persist() {
        for (id in editor.keySet()) {
            if (!editor.getBoolean(id)) repository.remove(id)
        }
        editor.clear()
        refreshState()
    }

    /** Brings the published state up to date with the reports held. */
    fun refresh() = refreshState()

    /** Sends what is waiting now, when the sender runs. */
    fun flush() {
        if (!paused) flushPending()
    }

    @Synchronized
    fun flushPending() {
        if (closed || repository.isEmpty()) return
        scope.launch(dispatcher) { sendAll() }
    }

    /** Hands each waiting report to the send hook, in the order they came, and drops it once sent. */
    suspend fun sendAll() {
        while (true) {
            val next = synchronized(this) {
                if (closed) return
                val first = repository.entries.firstOrNull() ?: return
                repository.remove(first.key)
                first
            }
            // A report whose send fails waits again for the next run.
            try {
                send.transform(next.value)
            } catch (e: Exception) {
                synchronized(this) { repository.putIfAbsent(next.key, next.value) }
                throw e
            }
            refreshState()
        }
    }

    @Synchronized
    fun stop() {
        closed = true
        job?.cancel()
        job = null
        activeJobs.toList().forEach { it.cancel() }
        activeJobs.clear()
        scope.cancel()
    }
}
