/*
 * What a StatusPoller publishes: the status items of the last load, whether a load is running and
 * whether the last one failed; each item with its id, label, visibility, enabled flag, payload and
 * meta text. The fetcher loads the current items.
 */
package app.core

class StatusSnapshot(
    val items: List<StatusItem> = emptyList(),
    val isLoading: Boolean = true,
    val isError: Boolean = false,
)

open class StatusItem(
    val id: String,
    val label: String,
    val visible: Boolean,
    val enabled: Boolean,
    val payload: String?,
    val meta: String?,
)

fun interface StatusFetcher {
    suspend fun fetch(): List<StatusItem>
}
