package app.core

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Runs the sync on the store's dispatcher, then records its result and completion time in the state. */
fun LogBuffer.stateSyncJob(
    query: String,
    source: String,
    language: String,
    country: String,
    session: ChatSync,
    options: RefreshOptions,
    isRegeneration: Boolean,
): suspend () -> Unit = {
    val result = withContext(dispatcher) {
        performSync(query, source, language, country, session, options, isRegeneration)
    }
    stateFlow.update {
        it.copy(
            refreshResult = result,
            loading = false,
            lastSyncedAt = dataSource() as Long,
        )
    }
}
