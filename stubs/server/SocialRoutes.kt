/*
 * Stands in for the account server's social service (/api/social/...) and chat apps' inbox
 * (/api/im/...), as part of AccountServer: the profile and its privacy, people found by public id
 * (or by an email its owner lets be found), friend requests and friends, blocks, this account's
 * bound devices and its friends', push registrations, calls between friends, relay grants for
 * bound devices, and the chat apps with their bind commands. No push service or chat app can reach
 * this machine, so a push registration is only taken, no app is ever bound and the inbox stays
 * empty.
 */
package server

import java.security.MessageDigest
import java.util.Base64
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class FriendRequest(val id: String, val from: Account, val to: Account, val message: String, val createdAt: Long) {
    var status = "pending"
}

class SocialCall(val id: String, val caller: Account, val callee: Account) {
    var status = "ringing"
}

private fun items(list: List<JsonElement>): Reply = ok(JsonObject(mapOf("items" to JsonArray(list))))

/** A person as the people lists show one: the public id and name, then the [more] fields. */
private fun card(person: Account, more: JsonObjectBuilder.() -> Unit = {}): JsonObject = buildJsonObject {
    put("publicId", person.publicId)
    put("displayName", person.displayName)
    more()
}

private fun ServerState.pendingBetween(one: Account, other: Account): Boolean =
    requests.any { it.status == "pending" && setOf(it.from, it.to) == setOf(one, other) }

fun ServerState.profile(account: Account): JsonObject = buildJsonObject {
    put("accountId", account.id)
    put("publicId", account.publicId)
    put("displayName", account.displayName)
    put("customized", account.customized)
    put("emailVerified", true)
    put("phoneVerified", false)
    put("emailDiscoverable", account.emailDiscoverable)
    put("phoneDiscoverable", account.phoneDiscoverable)
    put("capabilities", buildJsonObject {
        put("contactSearch", true)
        put("emailVerification", false)
        put("phoneVerification", false)
    })
}

private fun ServerState.person(me: Account, publicId: String): Account =
    account(publicId)?.takeIf { it != me } ?: refuse(404, "not_found")

private fun ServerState.friend(me: Account, publicId: String): Account =
    person(me, publicId).takeIf { it in me.friends } ?: refuse(404, "not_friend")

fun ServerState.social(call: Call, me: Account, path: String): Reply {
    val parts = path.removePrefix("/").split("/")
    val method = call.method
    return when {
        path == "/me" -> ok(profile(me))
        path == "/me/privacy" && method == "PATCH" -> {
            val body = call.json()
            body["emailDiscoverable"]?.jsonPrimitive?.booleanOrNull?.let { me.emailDiscoverable = it }
            body["phoneDiscoverable"]?.jsonPrimitive?.booleanOrNull?.let { me.phoneDiscoverable = it }
            ok(profile(me))
        }
        path == "/me/public-id" && method == "PUT" -> {
            val wanted = call.json().need("publicId").trim().lowercase()
            if (!Regex("[a-z][a-z0-9_]{4,31}").matches(wanted)) refuse(400, "invalid_public_id")
            if (account(wanted).let { it != null && it != me }) refuse(409, "public_id_taken")
            me.publicId = wanted
            me.customized = true
            ok(profile(me))
        }
        path == "/friends" -> items(me.friends.map { (friend, since) ->
            card(friend) {
                put("remark", since.second)
                put("createdAt", since.first)
            }
        })
        parts[0] == "friends" && parts.size == 2 && method == "DELETE" -> {
            val friend = friend(me, parts[1])
            me.friends.remove(friend)
            friend.friends.remove(me)
            done()
        }
        parts[0] == "friends" && parts.getOrNull(2) == "remark" -> {
            val friend = friend(me, parts[1])
            me.friends[friend] = me.friends.getValue(friend).first to call.json().need("remark")
            done()
        }
        parts[0] == "friends" && parts.getOrNull(2) == "devices" ->
            ok(buildJsonObject { put("devices", JsonArray(friend(me, parts[1]).bindings)) })
        path == "/requests" && method == "POST" -> {
            val body = call.json()
            val to = person(me, body.need("publicId"))
            if (to in me.friends) refuse(409, "already_friends")
            if (me in to.blocks || to in me.blocks) refuse(403, "blocked")
            if (pendingBetween(me, to)) refuse(409, "request_pending")
            val request = FriendRequest(token(16), me, to, body.string("message").orEmpty(), System.currentTimeMillis())
            requests.add(request)
            ok(request(me, request))
        }
        path == "/requests" -> items(requests.filter { it.status == "pending" && (it.from == me || it.to == me) }.map { request(me, it) })
        parts[0] == "requests" && parts.size == 3 -> {
            val request = requests.firstOrNull { it.id == parts[1] && it.status == "pending" } ?: refuse(404, "not_found")
            when (parts[2]) {
                "accept", "reject" -> if (request.to != me) refuse(403, "forbidden")
                "withdraw" -> if (request.from != me) refuse(403, "forbidden")
                else -> refuse(404, "not_found")
            }
            request.status = mapOf("accept" to "accepted", "reject" to "rejected", "withdraw" to "withdrawn").getValue(parts[2])
            if (request.status == "accepted") {
                val now = System.currentTimeMillis()
                request.from.friends[request.to] = now to ""
                request.to.friends[request.from] = now to ""
            }
            ok(request(me, request))
        }
        path == "/blocks" -> items(me.blocks.map { card(it) })
        parts[0] == "blocks" && parts.size == 2 -> {
            val person = person(me, parts[1])
            if (method == "PUT") me.blocks.add(person) else me.blocks.remove(person)
            done()
        }
        path == "/bindings" && method == "POST" -> {
            val body = call.json()
            if (body.need("accountId") != me.id) refuse(403, "forbidden")
            val key = body.need("devicePublicKey")
            val decoder = Base64.getUrlDecoder()
            if (decoder.decode(key).size != 32 || decoder.decode(body.need("x25519PublicKey")).size != 32) refuse(400, "invalid_key")
            val deviceId = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(decoder.decode(key))).take(22)
            val binding = buildJsonObject {
                put("boundAt", System.currentTimeMillis())
                put("deviceId", deviceId)
                put("devicePublicKey", key)
                put("x25519PublicKey", body.need("x25519PublicKey"))
            }
            me.bindings.removeAll { it.string("deviceId") == deviceId }
            me.bindings.add(binding)
            ok(binding)
        }
        path == "/bindings" -> ok(buildJsonObject { put("devices", JsonArray(me.bindings)) })
        parts[0] == "bindings" && parts.size == 2 && method == "DELETE" -> {
            if (!me.bindings.removeAll { it.string("deviceId") == parts[1] }) refuse(404, "not_found")
            done()
        }
        path == "/search" -> {
            val body = call.json()
            val value = body.need("value")
            val found = when (body.need("kind")) {
                "publicId" -> account(value)
                "email" -> accounts.firstOrNull { it.emailDiscoverable && it.email.equals(value.trim(), ignoreCase = true) }
                else -> null
            }?.takeIf { me !in it.blocks }
            ok(JsonObject(mapOf("result" to (found?.let {
                card(it) {
                    put("isFriend", it in me.friends)
                    put("canRequest", it != me && it !in me.friends && it !in me.blocks && !pendingBetween(me, it))
                }
            } ?: JsonNull))))
        }
        path == "/push/device" -> {
            if (method == "PUT") call.json().need("token")
            done()
        }
        path == "/relay/create-grant" -> {
            val body = call.json()
            if (me.bindings.none { it.string("deviceId") == body.need("deviceId") }) refuse(403, "device_not_bound")
            ok(buildJsonObject {
                put("grant", token(24))
                put("teamId", body.need("teamId"))
                put("deviceId", body.need("deviceId"))
            })
        }
        path == "/calls" && method == "POST" -> {
            val call2 = SocialCall(token(16), me, friend(me, call.json().need("publicId")))
            calls.add(call2)
            ok(JsonObject(mapOf("call" to callJson(me, call2))))
        }
        parts[0] == "calls" && parts.size == 3 -> {
            val found = calls.firstOrNull { it.id == parts[1] && (it.caller == me || it.callee == me) } ?: refuse(404, "not_found")
            found.status = when (parts[2]) {
                "accept" -> "accepted"
                "decline" -> "declined"
                "hangup" -> "ended"
                else -> refuse(404, "not_found")
            }
            ok(JsonObject(mapOf("call" to callJson(me, found))))
        }
        // The account belongs to no company here.
        path == "/companies" -> items(emptyList())
        else -> errorReply(404, "not_found")
    }
}

private fun request(me: Account, request: FriendRequest): JsonObject {
    val other = if (request.from == me) request.to else request.from
    return card(other) {
        put("requestId", request.id)
        put("direction", if (request.from == me) "outgoing" else "incoming")
        put("message", request.message)
        put("status", request.status)
        put("createdAt", request.createdAt)
    }
}

private fun callJson(me: Account, call: SocialCall): JsonObject = buildJsonObject {
    put("id", call.id)
    put("direction", if (call.caller == me) "outgoing" else "incoming")
    put("publicId", (if (call.caller == me) call.callee else call.caller).publicId)
    put("status", call.status)
}

/** The chat apps of the seed, each connected once a bind of it is used (never, here). */
fun ServerState.inbox(call: Call, path: String): Reply = when (path) {
    "inbox" -> ok(JsonObject(mapOf("messages" to JsonArray(emptyList()))))
    "channels" -> ok(JsonObject(mapOf("channels" to JsonArray(channels.map {
        JsonObject(it + ("connected" to JsonPrimitive(false)))
    }))))
    "bind" -> {
        val platform = call.json().need("platform")
        if (channels.none { it.string("id") == platform }) refuse(404, "unknown_platform")
        val code = token(9)
        ok(buildJsonObject {
            put("platform", platform)
            put("command", (if (platform == "discord") "/bind code:" else "/bind ") + code)
            put("code", code)
            put("ttl_seconds", 600)
        })
    }
    else -> errorReply(404, "not_found")
}
