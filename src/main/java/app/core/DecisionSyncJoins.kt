/*
 * CommandManager under the names TaskContinuation's kind 2 (syncDecision) reads it by: a queued
 * submission is sent through fetchWithRetry, the composer drafts are its LocalStore, saving a
 * draft is commit, and once a send went out processDecision follows the submission through (as
 * SyncTaskRunner's complete does).
 */
package app.core

/** A decision's submission key. */
typealias RequestKey = DecisionKey

/** The callback run when a prompt's command is dispatched: nothing more is due then. */
typealias RequestParams = TaskCheck

val PromptKey.id: RoomRequest get() = key

val CommandManager.drafts: LocalStore get() = localStore

suspend fun CommandManager.send(key: Key3, submission: Boundary, expanded: Boolean, onDispatch: suspend () -> Any?): Boundary? =
    fetchWithRetry(key, submission, expanded) { onDispatch() }

fun CommandManager.saveDraft(text: String, request: RoomRequest) = commit(text, request)

suspend fun CommandManager.clearPending(key: Key3) = processDecision(key)

/** A prompt (no approval or question answer) comes from the room's composer draft. */
fun Boundary.isDraft(): Boolean = snapshot.action == CommandAction.SEND_PROMPT

val Boundary.message: CommandSnapshot get() = snapshot

/** The id the server gave the command once it was dispatched. */
val Boundary.remoteId: String? get() = command?.id

fun Boundary.hasFailed(): Boolean = isFailed()

/**
 * resolveStatus with the writer that a saved deliverable's bytes go to (RegistrationCoroutine
 * passes the content-uri writer): TaskCoroutine's stage 3 checks the shelf file that the token
 * names against the deliverable and reads it back into [writer].
 */
suspend fun CommandManager.resolveStatus(key: String, token: String, writer: Transform?): FetchOutcome =
    resolveStatus(key, token, writer?.let { target ->
        DeliverableSaver { field, fieldKey, fileToken ->
            TaskCoroutine(this, field, fieldKey, fileToken, target, null, 3).invokeSuspend(Unit) as SaveResult
        }
    })
