package app.core

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Sends friend-request actions. For the accept, reject and withdraw types, kind is checked against
 * the id pattern before it is placed in the path.
 */
internal suspend fun FriendsStore.requestActionCoroutine(kind: String, type: String) {
    when (type) {
        "accept", "reject" -> {
            val requests = api
            val accept = type == "accept"
            SocialApi.requireMatch(kind, SocialApi.ID_PATTERN)
            requests.request("POST", "/requests/" + kind + (if (accept) "/accept" else "/reject"), SocialApi.json)
        }
        "withdraw" -> {
            val requests = api
            SocialApi.requireMatch(kind, SocialApi.ID_PATTERN)
            requests.request("POST", "/requests/$kind/withdraw", SocialApi.json)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

internal suspend fun FriendsStore.updateRemarkCoroutine(friendId: String, remark: String) {
    val requests = api
    // The friend id is normalized before it is used as a path segment.
    val path = "/friends/" + SocialApi.normalizeUsername(friendId) + "/remark"
    requests.request("PUT", path, buildJsonObject { put("remark", remark) })
}

internal suspend fun FriendsStore.sendRequestCoroutine(publicId: String, message: String) {
    val requests = api
    // The publicId and message are sent as given in the JSON body.
    requests.request(
        "POST",
        "/requests",
        buildJsonObject {
            put("publicId", publicId)
            put("message", message)
        }
    )
}
