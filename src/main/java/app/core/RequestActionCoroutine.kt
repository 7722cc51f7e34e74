package app.core

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal suspend fun FriendsStore.requestActionCoroutine(kind: String, type: String) {
    when (type) {
        "accept", "reject" -> {
            val requests = api
            val accept = type == "accept"
            ApiClient.requireSegment(kind, ApiClient.segmentPattern)
            requests.send("POST", "/requests/" + kind + (if (accept) "/accept" else "/reject"), ApiClient.emptyBody)
        }
        "withdraw" -> {
            val requests = api
            ApiClient.requireSegment(kind, ApiClient.segmentPattern)
            requests.send("POST", "/requests/$kind/withdraw", ApiClient.emptyBody)
        }
        else -> Branches.unmatched()
    }
}

internal suspend fun FriendsStore.updateRemarkCoroutine(friendId: String, remark: String) {
    val requests = api
    val path = "/friends/" + ApiClient.encodeSegment(friendId) + "/remark"
    requests.send("PUT", path, buildJsonObject { put("remark", remark) })
}

internal suspend fun FriendsStore.sendRequestCoroutine(publicId: String, message: String) {
    val requests = api
    requests.send(
        "POST",
        "/requests",
        buildJsonObject {
            put("publicId", publicId)
            put("message", message)
        }
    )
}
