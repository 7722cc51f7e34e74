/*
 * Performs one API fetch chosen by kind, wrapping a polled roster update in a list.
 */
package app.core

internal class SuspendFetcher(
    private val api: ApiClient,
    private val kind: Int,
) {
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> (api.roster as RosterRepository).pollUpdate()?.let { listOf(it) }
            ?: emptyList<ChatItem>()
        1 -> api.threads.listOwnedGroups()
        else -> (api.history as InviteSync).refreshAllEntries()
    }
}
