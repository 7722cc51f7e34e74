/*
 * The friends screen's requests as one suspend block by kind, the way the Java callers build
 * them: 0 answers a friend request (id, "accept" or "reject" or "withdraw"), 1 sets a friend's
 * remark (id, remark), 2 sends a friend request (public id, message).
 */
package app.core

import kotlin.coroutines.Continuation

internal class RequestActionCoroutine(
    private val store: FriendsStore,
    private val first: String,
    private val second: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = when (kind) {
        0 -> store.requestActionCoroutine(first, second)
        1 -> store.updateRemarkCoroutine(first, second)
        else -> store.sendRequestCoroutine(first, second)
    }
}
