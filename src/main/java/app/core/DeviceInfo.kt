/*
 * A remote desktop as its host reports it: name and platform, whether it is online and lets the
 * app work on it, when it was last seen (on the server's clock), its workspaces with their tasks,
 * the decisions those tasks wait for, the models and bots it offers, the model it runs now, the
 * entries it holds for requests, its task filters and details. deviceId, remoteEnabled, folders
 * and pendingApprovals are id, enabled, workspaces and decisions under the names some screens use.
 */
package app.core

data class DeviceInfo(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val platform: String?,
    @JvmField val online: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val lastSeenTime: Long,
    @JvmField val workspaces: List<Entry>,
    @JvmField val tasks: List<RemoteTask>,
    @JvmField val decisions: List<RemoteDecision>,
    @JvmField val models: List<RemoteHostModel>,
    @JvmField val bots: List<RemoteHostBot>,
    @JvmField val currentModel: ModelSelection?,
    @JvmField val entries: List<Entry>,
    @JvmField val filters: List<Any?>,
    @JvmField val details: DeviceDetails?,
) {
    @JvmField val deviceId: String = id
    @JvmField val remoteEnabled: Boolean = enabled
    @JvmField val folders: List<Entry> = workspaces
    @JvmField val pendingApprovals: List<RemoteDecision> = decisions

    /** The tasks of one workspace, in the desktop's order. */
    fun tasksFor(workspaceId: String): List<RemoteTask> = tasks.filter { it.workspaceId == workspaceId }

    /** The decisions that a task's thread still waits for. */
    fun pendingRequestsFor(taskId: String): List<RemoteDecision> = decisions.filter { it.threadId == taskId }

    /** The entries held for one request. */
    fun entriesFor(requestId: String): List<Entry> = entries.filter { it.requestId == requestId }

    /** The entry held for [decision], or null when the desktop holds none. */
    fun matchEntry(decision: RemoteDecision): Entry? = entries.firstOrNull { it.requestId == decision.id }
}
