/*
 * What CommandManager keeps about the commands it sends to remote desktops: the stored
 * submissions as SourceLoader reads them back, why a command was refused, the per-device notices
 * and per-field download states, the task and device overrides waiting for their command, and
 * the names under which it reads the snapshot, the desktops' state and the tasks.
 */
package app.core

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** A stored submission as SourceLoader reads it back: its storage key and the submission. */
class PendingEntry(@JvmField val key: String, @JvmField val submission: Boundary)

typealias SourceEntry = PendingEntry
typealias StorageMode = JournalFailure
typealias ErrorState = Outcome
typealias SaveProblem = FailedResult
typealias SaveProblemKind = FailureCause
// The file with its base64 contents, as AppHelpers.readAttachment loads it.
typealias StoredAttachment = ApprovalRule

/** Why the server refused a command; a final reason ends the wait for it. */
enum class RejectionReason(@JvmField val code: String, private val terminal: Boolean) {
    UNKNOWN("unknown", false),
    COMMAND_UNAVAILABLE("command_unavailable", true),
    DECISION_CHANGED("decision_changed", true),
    TASK_CHANGED("task_changed", true);

    fun isFinal(): Boolean = terminal

    companion object {
        @JvmStatic
        fun fromCode(code: String): RejectionReason = entries.firstOrNull { it.code == code } ?: UNKNOWN
    }
}

/** How saving a deliverable to a file ended. */
enum class SaveResult { SAVED, CANCELLED, FAILED }

typealias FetchOutcome = SaveResult

/** The states of a file transfer; the three listed in CommandManager.FINISHED_STATUSES end it. */
enum class TransferStatus { RUNNING, COMPLETED, FAILED, CANCELLED }

/** A deliverable being saved under the gateway token that holds its file. */
data class SavingState(@JvmField val token: String) : Outcome

/** What a device shows about its last override or decision command. */
interface DeviceNotice

/** The override could not be sent: its values failed the input checks. */
data class InvalidResult(@JvmField val reason: InputError) : DeviceNotice

/** The desktop or the server refused the command. */
data class RejectedResult(@JvmField val reason: RejectionReason) : DeviceNotice

/** A task's values before an override changed them: model, bot persona and role. */
data class TaskOverride(val model: String?, val title: String?, val roleId: String?)

/** What a device showed before its overrides, to put back when they fail. */
class ResolvedOverrides(@JvmField val details: DeviceDetails?) {
    @JvmField val tasks = LinkedHashMap<String, TaskOverride>()
}

/** The override values shown while the command that sets them is on its way. */
class ResolvedEntry(
    @JvmField val revision: Long,
    @JvmField val details: DeviceDetails,
    @JvmField val tasks: Map<String, Triple<String?, String?, String?>>,
)

/** The latest override of a device, merged with the ones not yet sent. */
class SavedEntry(
    @JvmField val revision: Long,
    @JvmField val action: String,
    @JvmField val taskId: String,
    @JvmField val model: String?,
    @JvmField val engine: String?,
    @JvmField val version: String?,
    @JvmField val label: String?,
    @JvmField val enabled: Boolean?,
    @JvmField val visible: Boolean?,
    @JvmField val roleId: String?,
)

/** The journal could not take another submission. */
class StorageFullException(message: String?) : Exception(message)

/** Sends a prompt once its request has been queued. */
fun interface PromptAction {
    suspend operator fun invoke(request: RoomRequest)
}

/** The attachment checks of a prompt's files. */
object Attachments {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun validate(list: List<StoredAttachment>): List<StoredAttachment> =
        AppUtils2.buildAttachments(list) as List<StoredAttachment>
}

/**
 * Builds the snapshot of an override command, checking its values first: the settings of a
 * desktop's workspace (its first value, empty for the whole desktop) or of a task, posted with the
 * command's identity as a prompt command without a prompt, so that the server's answer can be read
 * (RemoteCommand holds no command without an action) and matched with it.
 */
object CommandSnapshots {
    @JvmStatic
    @Throws(SessionException::class)
    fun create(
        action: String,
        taskId: String,
        model: String?,
        engine: String?,
        version: String?,
        label: String?,
        enabled: Boolean?,
        visible: Boolean?,
        roleId: String?,
    ): CommandSnapshot {
        for (value in listOf(action, taskId, model, engine, version, label, roleId)) {
            if (value != null && value.any { it.isISOControl() }) {
                throw SessionException(InputError.CONTROL_CHARACTER)
            }
        }
        val params: JsonObject = buildJsonObject {
            if (model != null) put("model", model)
            if (engine != null) put("executor", engine)
            if (version != null) put("forgeSquad", version)
            if (label != null) put("botPersonaId", label)
            if (enabled != null) put("botWebSearch", enabled)
            if (visible != null) put("botToolsEnabled", visible)
            if (roleId != null) put("roleId", roleId)
        }
        return CommandSnapshot.buildRequest(CommandAction.SEND_PROMPT, action, taskId, "", "", params)
    }

    /**
     * A prompt to the request's desktop, a new task in its workspace (roomId) or the next turn of
     * its task (subId), with the desktop's model and executor as its chips show them, posted with
     * the command's identity as a decision's answer is.
     */
    @JvmStatic
    fun prompt(request: RoomRequest, text: String, attachments: List<StoredAttachment>, model: String?, executor: String?): CommandSnapshot {
        val params = buildJsonObject {
            put("prompt", text)
            if (model != null) put("model", model)
            if (executor != null) put("executor", executor)
            if (attachments.isNotEmpty()) put("attachments", JsonArray(attachments.map {
                buildJsonObject { put("byteCount", it.byteCount); put("fileName", it.fileName); put("mimeType", it.mimeType); put("dataBase64", it.dataBase64) }
            }))
        }
        return CommandSnapshot.buildRequest(CommandAction.SEND_PROMPT, request.roomId, request.subId ?: "", "", "", params)
    }
}

// The snapshot's fields under the names of the override: the task is the thread, the engine the
// executor, its version the forge squad, the label the bot persona, enabled and visible the bot's
// web search and tools.
val CommandSnapshot.taskId: String get() = threadId ?: ""
val CommandSnapshot.tag: String? get() = decisionId
fun CommandSnapshot.actionName(): String = workspaceId ?: ""
fun CommandSnapshot.text(): String = prompt()
fun CommandSnapshot.engine(): String? = executor()
fun CommandSnapshot.version(): String? = forgeSquad()
fun CommandSnapshot.label(): String? = botPersonaId()
fun CommandSnapshot.enabled(): Boolean? = botWebSearch()
fun CommandSnapshot.visible(): Boolean? = botToolsEnabled()

val PromptKey.request: RoomRequest get() = key
val SessionException.reason: InputError get() = error
val RemoteDecision.payload: String? get() = digest

/** A task with another model, bot persona (the override's title) and role. */
fun RemoteTask.copy(model: String? = this.model, title: String? = this.botPersonaId, roleId: String? = this.roleId): RemoteTask =
    RemoteTask.copyWith(this, model, title, roleId)

// SourceLoader's stored submissions under the names CommandManager uses.
@Suppress("UNCHECKED_CAST")
fun SourceLoader.load(appId: String): List<SourceEntry> = pendingCommands(appId) as List<SourceEntry>
fun SourceLoader.save(submission: Boundary, appId: String, key: String) = storeCommand(submission, appId, key)
fun SourceLoader.remove(appId: String, key: String) = removeCommand(appId, key)
var SourceLoader.pendingCount: Int
    get() = changeCount
    set(value) {
        changeCount = value
    }

// The desktops' state under the names CommandManager uses.
val DesktopsState.taskCount: Int get() = unreadableCount
val DesktopsState.doneCount: Int get() = omittedCount
val DesktopsState.lastUpdated: Long? get() = lastSyncMillis

@Suppress("UNCHECKED_CAST")
fun DesktopsState.attachments(request: RoomRequest): List<StoredAttachment> = pendingAttachmentsFor(request) as List<StoredAttachment>

/** The submission still under way on [deviceId], if any. */
fun DesktopsState.activeSubmission(deviceId: String): Boundary? =
    submissions.values.firstOrNull { it.deviceId == deviceId && it.isBusy() }

/** A new state; a state becomes loaded once a sync time is set. */
fun DesktopsState.copy(
    devices: List<DeviceInfo> = this.devices,
    taskCount: Int = this.unreadableCount,
    doneCount: Int = this.omittedCount,
    refreshing: Boolean = this.refreshing,
    loadFailure: DesktopFailure? = this.loadFailure,
    lastUpdated: Long? = this.lastSyncMillis,
    serverTime: Long = this.serverTime,
    submissions: Map<Key3, Boundary> = this.submissions,
    notices: Map<*, *> = this.notices,
    journalFailure: JournalFailure? = this.journalFailure,
    downloads: Map<*, *> = this.downloads,
    draftRevision: Int = this.draftRevision,
    pendingAttachments: Map<*, *> = this.pendingAttachments,
    attachmentErrors: Map<*, *> = this.attachmentErrors,
): DesktopsState = DesktopsState(
    devices, taskCount, doneCount, loaded || lastUpdated != null, refreshing, loadFailure, lastUpdated, serverTime,
    submissions, notices, journalFailure, downloads, draftRevision, pendingAttachments, attachmentErrors,
)

/** The keys of CommandManager's notices and the check of a refreshed device list. */
object DesktopKeys {
    /** The notice key of a decision command on a task of a device. */
    @JvmStatic
    fun decisionKey(deviceId: String, taskId: String): String = deviceId + '\u001f' + taskId

    /** True when both lists hold the same devices, by id and in order. */
    @JvmStatic
    fun sameDevices(before: List<DeviceInfo>, after: List<DeviceInfo>): Boolean = before.map { it.id } == after.map { it.id }
}

/** The caps that the manager's owner sets on its desktops' work. */
class Limits

/** One device as the server reports it now, with the server's clock. */
class DeviceRefresh(@JvmField val device: DeviceInfo, @JvmField val serverTime: Long)

/** Every desktop of the account. */
suspend fun DataSource.fetchAll(): DeviceListResult = clearAll()

/**
 * The account's desktops as the server lists them: those it could read, how many it could not
 * (taskCount), the server's clock, and how many were past the list's limit (doneCount).
 */
data class DeviceListResult(
    @JvmField val devices: List<DeviceInfo>,
    @JvmField val taskCount: Int,
    @JvmField val serverTime: Long,
    @JvmField val doneCount: Int,
)

/** Sends submissions to their desktops and follows their commands on the server. */
class AccountFetcher(private val source: DataSource) {
    /**
     * Sends [submission] again unless the server already holds its command, so that a retry is
     * not run twice; [onDispatch] runs once the server has it.
     */
    suspend fun fetch(submission: Boundary, onDispatch: suspend () -> Unit): Boundary {
        val command = try {
            source.getByKey(submission.snapshot.id) ?: source.updateByKey(submission.deviceId, submission.snapshot)
        } catch (e: RequestException) {
            return failed(submission, e)
        }
        onDispatch()
        return submission.withCommand(command)
    }

    /** Sends a new [submission]; [onDispatch] runs once the server has it. */
    suspend fun fetchExpanded(submission: Boundary, onDispatch: suspend () -> Unit): Boundary {
        val command = try {
            source.updateByKey(submission.deviceId, submission.snapshot)
        } catch (e: RequestException) {
            return failed(submission, e)
        }
        onDispatch()
        return submission.withCommand(command)
    }

    /** A send the server answered with an error: refused for its reason, else its outcome unknown. */
    private fun failed(submission: Boundary, e: RequestException): Boundary {
        val reason = e.reason ?: return submission.stopped()
        return Boundary(submission.deviceId, submission.snapshot, submission.state, null, RejectionReason.fromCode(reason), submission.retryUntil)
    }

    /** The submission as the server reports its command now; unchanged when it has none. */
    suspend fun refresh(submission: Boundary): Boundary {
        val command = source.getByKey(submission.snapshot.id) ?: return submission
        return submission.withCommand(command)
    }
}

/** A task's deliverables under the name the manager reads them by. */
@Suppress("UNCHECKED_CAST")
val RemoteTask.fields: List<FieldDescriptor> get() = deliverables as List<FieldDescriptor>

/** Saves a deliverable (null when the task no longer lists it) from the file a token holds. */
fun interface DeliverableSaver {
    suspend fun handle(field: FieldDescriptor?, key: String, token: String): SaveResult
}

/** What the desktop manager waits through before it retries: the host being ready again. */
fun interface Retrier {
    suspend fun awaitReady()
}
