/*
 * Runs one of two version-tagged jobs: collecting a repository stream into a chat view model (kind
 * 0) or running a search on the owner's IO context (any other kind). Both compare version with the
 * owner's current counter before changing state, so a superseded run leaves that state alone.
 * Cancellation is rethrown in both.
 */
package app.core

import com.torderel.app.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class DirectSyncTask(
    private val owner: Any,
    private val version: Long,
    private val extra: Any,
    private val kind: Int,
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> syncDirect(owner as DirectSyncSource, extra as ChatViewModel)
            else -> search(owner as SearchViewModel, extra as String)
        }
    }

    private suspend fun syncDirect(source: DirectSyncSource, viewModel: ChatViewModel) {
        try {
            // Each emission goes to a SyncCollector that receives this run's version together with
            // the view model and source.
            source.repository.observe(source.account.id).collect(SyncCollector(viewModel, version, source))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only a run whose version still matches syncVersion ends the sync and shows the
            // failure message; an older run's error is dropped.
            if (version == viewModel.syncVersion) {
                viewModel.endSync()
                viewModel.pendingSync = null
                viewModel.state.update {
                    it.copy(errorMessageRes = R.string.direct_sync_failed, isSyncing = false)
                }
            }
        }
    }

    private suspend fun search(owner: SearchViewModel, query: String) {
        val state = owner.state
        val active = owner.active

        // Results are applied only while this request is still the latest one.
        fun isCurrent(): Boolean = !owner.closed && active.get() && version == owner.requestVersion

        fun finishLoading() {
            if (isCurrent()) {
                state.update { if (it.loading) it.copy(loading = false) else it }
            }
        }

        // The outer catch clears loading on any thrown error, including cancellation, and then
        // rethrows it.
        try {
            try {
                val result = withContext(owner.ioContext, SearchCall(owner, query, null, 21))
                if (isCurrent()) {
                    // A current result replaces the whole state and returns, which skips
                    // finishLoading.
                    state.value = result
                    return
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (isCurrent()) {
                    // A failure resets to an empty SearchState instead of keeping the previous
                    // results.
                    state.value = SearchState()
                    return
                }
            }
        } catch (e: Throwable) {
            finishLoading()
            throw e
        }
        // Reached only when the result or error belonged to a stale request; finishLoading checks
        // isCurrent again before clearing loading.
        finishLoading()
    }
}
