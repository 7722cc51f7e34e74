/*
 * Requests the inbox and channel list from fixed paths through the repository's client, passing
 * null as the second argument. Inbox responses go through repository::parse and channel responses
 * through an ApprovalLambda.
 */
package app.core

class InboxLoader(
    private val repository: InboxRepository,
    private val mode: Int,
) {
    suspend fun loadInbox(): Any? {
        val call = repository.client.request(
            "/api/im/inbox",
            null,
            repository::parse,
        )
        return call
    }

    suspend fun loadChannels(): Any? {
        val call = repository.client.request(
            "/api/im/channels",
            null,
            ApprovalLambda(0, repository),
        )
        return call
    }
}
