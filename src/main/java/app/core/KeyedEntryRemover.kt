/*
 * Finishes one send attempt for a draft key, acting only while the store's setterEpoch equals the
 * captured generation and sentDrafts still maps the key to owner. On success the trimmed value is
 * marked sent and the key leaves drafts and pendingKeys. On failure the error is recorded. The
 * finally block always runs removeEntryState.
 */
package app.core

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class KeyedEntryRemover(
    private val generation: Int,
    private val store: PerSessionDraftStore,
    private val key: String,
    private val owner: Draft,
    private val session: Session,
    private val newValue: String,
) {
    suspend operator fun invoke() {
        try {
            val epoch = store.setterEpoch
            
            // Stale generation: nothing is sent, only the in-flight entry is cleaned up
            if (generation != epoch) {
                return
            }
            
            withContext(store.dispatcher, DraftStoreTask(1, null, store))
            
            // Epoch and owner are checked again because either can change while withContext
            // suspends.
            if (generation == store.setterEpoch && store.sentDrafts[key] === owner) {
                val s1 = newValue.trim()
                session.markSent(key, s1)
                
                // Rechecked after markSent, so a newer owner's entry for the key is left alone.
                if (store.sentDrafts[key] === owner) {
                    if (store.drafts[key] === owner) {
                        store.drafts.remove(key)
                    }
                    store.pendingKeys.remove(key)
                    store.finishAttempt(key)
                    if (generation == store.setterEpoch && key == store.state.value.flagsLock) {
                        store.stateFlow.update { it.copy(status = DraftStatus.WAITING) }
                    }
                }
            }
            
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is never recorded as a send failure.
            throw e
        } catch (e: Exception) {
            if (store.sentDrafts[key] === owner) {
                // Errors with a status below 500 are not kept pending
                if (e is ApiException && e.statusCode < 500) {
                    store.pendingKeys.remove(key)
                }
                store.finishAttempt(key)
                if (store.setterEpoch == generation) {
                    store.recordFailure(e)
                    store.emitFailure(e)
                }
            }
            
        } finally {
            removeEntryState(store)
        }
    }
    
    private fun removeEntryState(draftStore: PerSessionDraftStore) {
        if (draftStore.sentDrafts[key] === owner) {
            draftStore.sentDrafts.remove(key)
            // The shared state is updated only when flagsLock names this key, and pending reflects
            // whether the key is still in pendingKeys.
            if (draftStore.state.value.flagsLock == key) {
                draftStore.stateFlow.update { value ->
                    val draft = draftStore.drafts[key]
                    value.copy(
                        widenArgs = draft?.name
                            ?: "",
                        inFlight = false,
                        pending = draftStore.pendingKeys.contains(key),
                    )
                }
            }
        }
    }
}
