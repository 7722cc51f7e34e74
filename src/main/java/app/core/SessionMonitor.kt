/*
 * What FlowTask's session branch (tag 0) reads: an update of the running sessions, each with its
 * pending approval requests and its tasks, and the monitor that shows them in a widget and posts a
 * notification for each request or finished task it has not seen before.
 */
package app.core

import kotlinx.coroutines.flow.StateFlow

/** One update of the session list; partial updates only refresh the widget. */
class SessionsUpdate(@JvmField val sessions: List<MonitoredSession>, @JvmField val complete: Boolean)

class MonitoredSession(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val requests: List<MonitoredRequest>,
    @JvmField val tasks: List<MonitoredTask>,
)

/** An approval request; a new version of the same request is announced again. */
class MonitoredRequest(@JvmField val id: String, @JvmField val version: Int)

class MonitoredTask(@JvmField val id: String, @JvmField val runId: String, @JvmField val status: TaskStatus)

enum class TaskStatus(@JvmField val key: String) {
    QUEUED("queued"),
    RUNNING("running"),
    COMPLETED("completed"),
    FAILED("failed"),
}

class RequestNotification(@JvmField val sessionId: String, @JvmField val requestId: String, @JvmField val title: String)

class TaskNotification(
    @JvmField val sessionId: String,
    @JvmField val taskId: String,
    @JvmField val title: String,
    @JvmField val succeeded: Boolean,
)

fun interface SessionNotifier {
    fun post(notification: Any)
}

/** The widget that lists the sessions; refresh redraws it from [sessions]. */
class SessionWidget(private val onRefresh: (List<MonitoredSession>) -> Unit) {
    @JvmField
    var sessions: List<MonitoredSession> = emptyList()

    fun refresh() = onRefresh(sessions)
}

class SessionMonitor(
    @JvmField val widgetState: StateFlow<SessionWidget?>,
    @JvmField val notifier: SessionNotifier,
) {
    /** While muted, new keys are recorded but not announced. */
    @JvmField
    var muted: Boolean = false
}
