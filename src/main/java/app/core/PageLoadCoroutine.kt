/*
 * Loads one page's data through an ApiClient and publishes it as a single PageUiState into the
 * client's state flow. run() reads a token from pageSource, then loads the source, responses,
 * pages and keyed items in order on the client's dispatcher. Preload, page, keyed-item and check
 * calls go through fetchWithRetry, so their failures only set one shared Flag, while a failure in
 * any other load sends the run to the error path. Every write to state is skipped unless the
 * version captured at construction still equals loadVersion, so a run that has been superseded
 * leaves state alone.
 */
package app.core

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class PageLoadCoroutine(
    private val loaderContext: ApiClient,
    private val forceReload: Boolean,
    private val version: Long,
    private val pageSource: suspend () -> String?,
) {

        // Runs the block on the loader's dispatcher. Any failure other than cancellation
        // is recorded in the flag and yields an empty list.
        private suspend fun <T> fetchWithRetry(
            client: ApiClient,
            flags: Flag,
            transform: suspend () -> List<T>
        ): List<T> {
            return try {
                withContext(client.dispatcher) {
                    transform()
                }
            } catch (e: CancellationException) {
                // CancellationException is an Exception, so without this rethrow the generic catch
                // below would swallow coroutine cancellation.
                throw e
            } catch (e: Exception) {
                // The same Flag is passed to every wrapped call in one run, so a single failure
                // anywhere marks the whole result.
                flags.value = true
                emptyList()
            }
        }

        suspend fun run() {
            val ii = loaderContext
            val ctx = ii.dispatcher
            val state = ii.state
            val forced = forceReload
            val ver = version
            try {
                val token = withContext(ctx) {
                    pageSource()
                }
                val (sourceId, entryList) = withContext(ctx) {
                    ii.loadSource()
                }
                val flags = Flag()
                // The preload result is discarded; only a failure matters, through the flag.
                fetchWithRetry(ii, flags) {
                    ii.preload()
                }
                val responseList = withContext(ctx) {
                    ii.loadResponses()
                }
                val items = fetchWithRetry(ii, flags) {
                    ii.loadPages()
                }
                val fetched = fetchWithRetry(ii, flags) {
                    ii.loadKeyedItems()
                }
                val keyed = items.map { KeyedItem(it.id, it) }
                val merged = keyed + fetched
                // The token is used only when the load is not forced and the token is non-null;
                // otherwise the key comes from the current state's selectedKey.
                val current: String? =
                    if (!forced && token != null) token
                    else state.value.selectedKey
                var found: PageItem? = null
                if (responseList.isNotEmpty()) {
                    for (r in responseList) {
                        // Only the first response whose page id matches triggers loadPage; found
                        // stays null if loadPage returns an empty list or fails.
                        if (r.page.id == current) {
                            found = fetchWithRetry(ii, flags) {
                                ii.loadPage(current)
                            }.firstOrNull()
                            break
                        }
                    }
                }
                // Only asks about the current key when it is known from the responses
                // or from a keyed entry that carries an item.
                var enabled = false
                if (current != null) {
                    var fallbackHit = found != null
                    if (!fallbackHit) {
                        for (tr in merged) {
                            if (tr.id == current && tr.item != null) {
                                fallbackHit = true
                                break
                            }
                        }
                    }
                    if (fallbackHit) {
                        val ok = fetchWithRetry(ii, flags) {
                            ii.checkPage(current)
                        }.firstOrNull()
                        // A null from an empty or failed check counts as not enabled.
                        if (ok == true) {
                            enabled = true
                        }
                    }
                }
                // A newer load has changed loadVersion, so this stale result is dropped rather
                // than overwriting fresher state.
                if (ver == ii.loadVersion) {
                    state.update { _ ->
                        val ids = items.mapTo(LinkedHashSet()) { it.id }
                        // The key is kept only if it appears in the responses or the merged keyed
                        // list; otherwise the selection is cleared.
                        val selected =
                            if (current != null &&
                                (responseList.any { it.page.id == current } || merged.any { it.id == current })
                            ) current
                            else null
                        // The token is stored in the new state only on a forced reload.
                        PageUiState(
                            responseList,
                            merged,
                            ids,
                            entryList,
                            sourceId,
                            selected,
                            if (forced) token else null,
                            true,
                            false,
                            flags.value,
                            found,
                            enabled,
                            Timestamps.current.get() as Long?
                        )
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Reached when pageSource, loadSource, loadResponses or the update itself throws,
                // because those calls are not wrapped by fetchWithRetry.
                if (ver == ii.loadVersion) {
                    state.update { it.copy(loading = false, hasError = true) }
                }
            } finally {
                if (ver == ii.loadVersion) {
                    // Runs on every path and clears a loading flag that is still set, returning
                    // the state unchanged when it is already clear.
                    state.update { if (it.loading) it.copy(loading = false) else it }
                }
            }
        }
}
