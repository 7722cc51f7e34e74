/*
 * Runs one conversation request against a shared LogBuffer: it syncs the send plan's own event,
 * obtains content, then executes the plan and syncs every event it emits. All syncs go through
 * runSyncAction, which holds the state's queue lock and re-checks ownership. Errors become a
 * string resource on the state, and ownership plus activeRequest are cleared at the end, both only
 * while this job still owns the state.
 */
package app.core

import com.torderel.app.R
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Syncs the conversation under the state's lock, then runs the send plan while this job still owns the state. */
internal class ConversationSyncJob(
    private val myselfByBizCode: SendPlan,
    private val contactsRepository: String?,
    private val chatState: LogBuffer,
    private val getMessagesUseCase: StateHolder2,
    private val selectedContactID: Long,
    private val timeoutFlow: ChatSync,
    private val payload: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /** Fails unless this job still owns the current state. */
    private fun requireCurrent(
        current: LogBuffer,
        owner: Job?,
        generation: Long,
        imAccountId: ChatSync,
        selectedContact: StateHolder2,
    ) {
        // check throws IllegalStateException on any mismatch; owner is compared by reference, so a
        // newer job with the same generation still fails.
        check(
            current.owner === owner &&
                current.generation == generation &&
                current.active &&
                current.chatSync === imAccountId &&
                selectedContact.isEnabled()
        )
    }

    /**
     * Applies one event under the queue lock and returns the replacement key the mutation
     * produced; invoke and the per-item callback both come here, so syncs never interleave.
     */
    private suspend fun runSyncAction(
        current: LogBuffer,
        owner: Job?,
        generation: Long,
        imAccountId: ChatSync,
        selectedContact: StateHolder2,
        sendMessageUseCase: SendPlan,
        bizCode: String,
        cachedReplacement: Box<Any?>,
        contactsByJid: MutableMap<String, RoomBotEvent>,
        metadataForDb: RoomBotEvent,
        substituteForLlm: String,
    ): String = current.queue.withLock {
        // Rejects the sync before any mutation if another job took over or the state went
        // inactive.
        requireCurrent(current, owner, generation, imAccountId, selectedContact)
        // Runs on the state's dispatcher with the shared box and map, yielding the replacement key
        // and the new history.
        val (replacement, history) = withContext(
            current.dispatcher,
            ConversationMutationUseCase(
                imAccountId,
                metadataForDb,
                sendMessageUseCase,
                bizCode,
                current,
                cachedReplacement,
                substituteForLlm,
                contactsByJid,
            ),
        )
        // Checked again because ownership can change meanwhile (invoke's finally block clears
        // owner without this lock), and a stale result must not reach stateFlow.
        requireCurrent(current, owner, generation, imAccountId, selectedContact)
        current.stateFlow.update {
            // An existing title on the state wins; the synced title is used only when the state
            // had none.
            it.copy(
                history = history.copy(title = it.history?.title ?: history.title),
                lastSyncedAt = current.dataSource() as Long,
            )
        }
        replacement
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val current = chatState
        val state = current.stateFlow
        val owner = coroutineContext[Job]
        val newTempLocalReplacementMap = LinkedHashMap<String, RoomBotEvent>()
        val newCachedReplacementMapSubstitute = Box<Any?>()
        // One box serves every sync of this run, so later mutations see what earlier ones left in
        // it.
        newCachedReplacementMapSubstitute.value = Replacements.EMPTY
        try {
            // The returned replacement becomes the substitute passed to every later sync and to
            // the handler.
            val substituteContent = runSyncAction(
                current = current,
                owner = owner,
                generation = selectedContactID,
                imAccountId = timeoutFlow,
                selectedContact = getMessagesUseCase,
                sendMessageUseCase = myselfByBizCode,
                bizCode = payload,
                cachedReplacement = newCachedReplacementMapSubstitute,
                contactsByJid = newTempLocalReplacementMap,
                metadataForDb = myselfByBizCode.event,
                substituteForLlm = myselfByBizCode.eventKey,
            )
            // Without given content, it is loaded on the state's dispatcher.
            val substituteResult = contactsRepository
                ?: withContext(current.dispatcher) { getMessagesUseCase.loadContent() }
                ?: throw ChatFailure(FailureKind.MODEL)

            // Each emitted item is synced, then recorded under its returned key; a repeated key
            // replaces the earlier item.
            myselfByBizCode.execute(
                getMessagesUseCase.primary,
                substituteResult,
                current.dispatcher,
                ReplyUpdateHandler(
                    selectedContactID,
                    payload,
                    substituteContent,
                    newTempLocalReplacementMap,
                    current,
                    timeoutFlow,
                    owner,
                    newCachedReplacementMapSubstitute,
                    myselfByBizCode,
                    getMessagesUseCase,
                ),
                { item: RoomBotEvent ->
                    val key = runSyncAction(
                        current = current,
                        owner = owner,
                        generation = selectedContactID,
                        imAccountId = timeoutFlow,
                        selectedContact = getMessagesUseCase,
                        sendMessageUseCase = myselfByBizCode,
                        bizCode = payload,
                        cachedReplacement = newCachedReplacementMapSubstitute,
                        contactsByJid = newTempLocalReplacementMap,
                        metadataForDb = item,
                        substituteForLlm = substituteContent,
                    )
                    newTempLocalReplacementMap[key] = item
                },
            )
        } catch (e: CancellationException) {
            // Cancellation passes through so it is neither shown as an error nor swallowed.
            throw e
        } catch (e: Exception) {
            // A job that lost ownership stays silent and never overwrites the error of the run
            // that replaced it.
            if (current.generation == selectedContactID && current.owner === owner) {
                val errorMessageResource = when ((e as? ChatFailure)?.kind) {
                    FailureKind.MODEL -> R.string.conversation_balance
                    FailureKind.AUTH -> R.string.ai_model_refused
                    FailureKind.BILLING -> R.string.account_error_sign_in_required
                    else -> R.string.ai_incomplete
                }
                state.update { it.copy(errorMessageResource = errorMessageResource) }
            }
        } finally {
            // Only the holder releases ownership; a newer run's owner and activeRequest are left
            // alone.
            if (current.generation == selectedContactID && current.owner === owner) {
                current.owner = null
                state.update { it.copy(activeRequest = null) }
            }
        }
    }
}
