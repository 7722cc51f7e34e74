/*
 * Runs one account action against repository.api, chosen by caseIndex, with currentSessionId as
 * its argument: 0 blocks, 1 sets the public id, 2 removes a friend, and any other value unblocks.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class SaveTask(
    private val repository: FriendsStore,
    private val currentSessionId: String,
    val caseIndex: Int,
) : suspend () -> Unit {
    // The form the launch task builds it in, with the completion that refresh's job gives.
    constructor(repository: FriendsStore, currentSessionId: String, completion: Continuation<*>?, caseIndex: Int) :
        this(repository, currentSessionId, caseIndex)

    override suspend fun invoke() {
        val api = repository.api
        when (caseIndex) {
            0 -> api.setBlocked(currentSessionId, true)
            1 -> {
                val json = buildJsonObject { put("publicId", currentSessionId) }
                // The reply is parsed with api::profile.
                api.send("PUT", "/me/public-id", json, transform = api::profile)
            }
            // The username is normalized before it is put into the path, and the reply body is
            // ignored.
            2 -> api.request(
                "DELETE",
                "/friends/" + SocialApi.normalizeUsername(currentSessionId),
                SocialApi.json,
            )
            else -> api.setBlocked(currentSessionId, false)
        }
    }
}
