/*
 * Finishes one send attempt for a draft key, acting only while the store's connectEpoch equals the
 * captured generation and sentDrafts still maps the key to owner. On success the trimmed value is
 * marked sent and the key leaves drafts and uncertainIds. On failure the error is recorded. The
 * finally block always runs removeEntryState.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class KeyedEntryRemover(
    private val generation: Int,
    private val store: ChatSessionManager,
    private val key: String,
    private val owner: DraftEntry,
    private val session: SessionApi,
    private val newValue: String,
) : suspend (CoroutineScope) -> Unit {
    // The form the view model launches it in: the completion is given by launch.
    constructor(generation: Int, store: ChatSessionManager, key: String, owner: DraftEntry, session: SessionApi, newValue: String, completion: Continuation<*>?) :
        this(generation, store, key, owner, session, newValue)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val epoch = store.connectEpoch
            
            // Stale generation: nothing is sent, only the in-flight entry is cleaned up
            if (generation != epoch) {
                return
            }
            
            withContext(store.dispatcher, FlushSuspendLambda(1, null, store) as suspend CoroutineScope.() -> Any?)
            
            // Epoch and owner are checked again because either can change while withContext
            // suspends.
            if (generation == store.connectEpoch && store.sentDrafts[key] === owner) {
                val s1 = newValue.trim()
                session.sendMessage(key, s1)
                
                // Rechecked after markSent, so a newer owner's entry for the key is left alone.
                if (store.sentDrafts[key] === owner) {
                    if (store.drafts[key] === owner) {
                        store.drafts.remove(key)
                    }
                    store.uncertainIds.remove(key)
                    store.finishAttempt(key)
                    if (generation == store.connectEpoch && key == store.stateFlow.value.sessionId) {
                        store.stateFlow.update { GatewayState.copy(it, null, null, DecisionStatus.WAITING, null, 0, null, null, null, 0, null, null, null, false, false, false, 0L, 0L, null, null, false, null, 0, 16777207) }
                    }
                }
            }
            
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is never recorded as a send failure.
            throw e
        } catch (e: Exception) {
            if (store.sentDrafts[key] === owner) {
                // Errors with a status below 500 are not kept pending
                if (e is HttpException && e.statusCode < 500) {
                    store.uncertainIds.remove(key)
                }
                store.finishAttempt(key)
                if (store.connectEpoch == generation) {
                    store.recordFailure(e)
                    store.emitFailure(e)
                }
            }
            
        } finally {
            removeEntryState(store)
        }
    }
    
    private fun removeEntryState(draftStore: ChatSessionManager) {
        if (draftStore.sentDrafts[key] === owner) {
            draftStore.sentDrafts.remove(key)
            // The shared state is updated only when the selected session is this key, and
            // sendUnconfirmed reflects whether the key is still in uncertainIds.
            if (draftStore.stateFlow.value.sessionId == key) {
                draftStore.stateFlow.update { value ->
                    val draft = draftStore.drafts[key]
                    GatewayState.copy(
                        value, null, null, null, null, 0, null, null, null, 0, null, null,
                        draft?.text
                            ?: "",
                        false,
                        draftStore.uncertainIds.contains(key),
                        false, 0L, 0L, null, null, false, null, 0, 16748543,
                    )
                }
            }
        }
    }
}
