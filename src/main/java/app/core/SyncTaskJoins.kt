/*
 * CommandManager and the desktops' state under the names SyncTaskRunner uses: a decision answer
 * or a task's own values are sent as a command (the plan) through fetchAndStore, then followed
 * by processDecision; a refused or stale plan leaves a notice under the task's decision key.
 */
package app.core

typealias DecisionPayload = RemoteDecision
typealias DecisionTarget = DecisionKey
typealias TaskTarget = Key2
typealias SyncPlan = CommandSnapshot
typealias SyncInvalidated = RejectedResult
typealias ChangeReason = RejectionReason
typealias SyncFailed = InvalidResult
typealias SyncFormatException = SessionException

val RemoteDecision.decisionId: String get() = id
val RemoteDecision.taskId: String get() = threadId
val SessionException.detail: InputError get() = error

// The decision's command names the task's workspace, and a task's revision is its current turn.
val RemoteTask.body: String get() = workspaceId
val RemoteTask.revision: String get() = turnId

fun syncKey(deviceId: String, taskId: String): String = DesktopKeys.decisionKey(deviceId, taskId)

val CommandManager.enabled: Boolean get() = active

fun CommandManager.isCurrent(payload: RemoteDecision, deviceId: String): Boolean = matchesPayload(payload, deviceId)

fun CommandManager.setStatus(key: String, notice: DeviceNotice?) = setFailure(key, notice)

fun CommandManager.refresh() = scheduleFlush()

suspend fun CommandManager.applyPlan(target: Key3, deviceId: String, plan: CommandSnapshot, onDispatch: suspend () -> Unit): Boundary? =
    fetchAndStore(target, deviceId, plan, onDispatch)

suspend fun CommandManager.complete(target: Key3) = processDecision(target)

fun DesktopsState.activeOperation(deviceId: String): Boundary? = activeSubmission(deviceId)

fun DesktopsState.hasDecision(deviceId: String, decisionId: String): Boolean = isSubmissionDone(deviceId, decisionId)

val DesktopsState.results: Map<Key3, Boundary> get() = submissions

fun DesktopsState.accepts(deviceId: String, task: RemoteTask): Boolean = isAvailableFor(deviceId, task)

/** A submission that has finished, well or not. */
fun Boundary.isSettled(): Boolean = isCompleted() || isFailed()

/** The command that restates a task's own model, bot persona and role on its device. */
@Throws(SessionException::class)
fun planFor(task: RemoteTask): CommandSnapshot =
    CommandSnapshots.create("task", task.id, task.model, null, null, task.botPersonaId, null, null, task.roleId)

/** Runs when a decision's command is dispatched; nothing more is due then. */
class DecisionCheck(
    private val manager: CommandManager,
    private val payload: RemoteDecision,
    private val deviceId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {}
}

/** Runs when a task's command is dispatched; nothing more is due then. */
class TaskCheck(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {}
}
