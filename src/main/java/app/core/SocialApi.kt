/*
 * Wraps an authenticated JSON API for social features. Public methods check their arguments, build
 * a path and an optional JSON body, then call send. send checks the body size, adds the bearer
 * token from tokens, resolves the URL through endpoints, makes the call on sink, and retries once
 * after a 401 with a refreshed token. Non-2xx statuses map through toApiException, and the parsed
 * response object goes to a per-call transform. The companion's require helpers run inside those
 * transforms, so a malformed response surfaces as BAD_RESPONSE.
 */
package app.core

import java.net.URI
import java.security.MessageDigest
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

class SocialApi(
    private val endpoints: AccountKey,
    private val tokens: TokenProvider,
    private val sink: HttpClient2,
) {
    /** The account session the calls are made for. */
    val session: TokenProvider get() = tokens

    /**
     * Called before and after every await in send, so a sign-out during a call ends it with
     * SIGN_IN instead of returning a result.
     */
    fun ensureSignedIn() {
        if (!tokens.isSignedIn()) throw ApiException(ErrorKind.SIGN_IN)
    }

    /**
     * Reads the whole catalog, appends the local bot, and PUTs the catalog back with the revision
     * it read. The existing bots must number fewer than 48, so the new catalog holds at most 48,
     * and a duplicate id fails with CONFLICT.
     */
    suspend fun addLocalBot(bot: BotDefinition) {
        require(!bot.isRemote)
        val path = "/api/client/bot-catalog"
        val catalog = send("GET", path, viaAccounts = true, transform = { it }) as JsonObject
        val revision = catalog.getValue("revision").jsonPrimitive.long
        val bots = catalog.getValue("bots").jsonArray
        require(revision >= 0 && bots.size < 48)
        for (existing in bots) {
            if (existing.jsonObject["id"]?.jsonPrimitive?.content == bot.id) throw ApiException(ErrorKind.CONFLICT)
        }
        val entry = buildJsonObject {
            put("id", bot.id)
            put("name", bot.name)
            put("description", bot.description)
            put("systemPrompt", bot.systemPrompt)
            put("enableSearch", bot.enableSearch)
            put("executionTarget", buildJsonObject { put("kind", "local") })
        }
        val catalogUpdate = buildJsonObject {
            put("revision", revision)
            put("bots", JsonArray(bots + entry))
        }
        // The positional true is viaAccounts, so the path is not prefixed, the 256 KiB cap
        // applies, and a 401 on this PUT is not retried.
        send("PUT", path, catalogUpdate, true, transform = { })
    }

    /**
     * Every entry of "devices" goes through parseBinding inside the transform, so one invalid
     * entry makes the whole call fail with BAD_RESPONSE.
     */
    suspend fun getChatBindings(path: String): Any? = send("GET", path, transform = { response ->
        response.getValue("devices").jsonArray.map { parseBinding(it.jsonObject) }
    })

    /**
     * The parameter is a username, not a path. For example, " Alice_01 " becomes "alice_01" before
     * it is placed in the URL.
     */
    suspend fun listFriendDevices(path: String): Any? = getChatBindings("/friends/${normalizeUsername(path)}/devices")

    suspend fun me(): SocialMe = send("GET", "/me", transform = ::profile) as SocialMe

    fun profile(json: JsonObject): SocialMe = parseProfile(json)

    suspend fun notifyFriend(path: String) {
        request("POST", "/friends/${normalizeUsername(path)}/notify", json)
    }

    // Only a device bound to the signed-in account may receive a relay grant.
    suspend fun createGrant(
        teamId: String,
        relayUri: URI,
        accountId: String,
        device: DeviceKeys,
        onGrant: (JsonObject, URI, String, String, DeviceKeys) -> Any?,
    ): Any? {
        // Before anything is sent, three checks must pass: the teamId is a 22-character token,
        // accountId equals the signed-in account from /me, and all three identity fields of device
        // match one binding. Any failed check ends in FORBIDDEN.
        if (!TOKEN_PATTERN.matches(teamId)) throw ApiException(ErrorKind.INVALID)
        if (me().accountId == accountId) {
            @Suppress("UNCHECKED_CAST")
            val bindings = getChatBindings("/bindings") as Iterable<DeviceBinding>
            for (binding in bindings) {
                if (binding.deviceId == device.deviceId && binding.devicePublicKey == device.devicePublicKey &&
                    binding.x25519PublicKey == device.x25519PublicKey
                ) {
                    val body = buildJsonObject {
                        put("deviceId", device.deviceId)
                        put("teamId", teamId)
                    }
                    // Only deviceId and teamId are sent. onGrant receives the response together
                    // with the caller's relayUri, teamId, accountId and device, and its result is
                    // returned.
                    return send("POST", "/relay/create-grant", body, transform = { response ->
                        onGrant(response, relayUri, teamId, accountId, device)
                    })
                }
            }
        }
        throw ApiException(ErrorKind.FORBIDDEN)
    }

    suspend fun respondToCall(callId: String, action: String): Any? {
        // Both values go into the URL, so only a pattern-checked id and one of three fixed actions
        // can shape the path. The call returns callId itself.
        require(SocialCall.ID_PATTERN.matches(callId) && setOf("accept", "decline", "hangup").contains(action))
        return send("POST", "/calls/$callId/$action", json, transform = { callId })
    }

    suspend fun createRequest(body: JsonObject): Any? {
        // The key set must equal BINDING_KEYS exactly: a missing key or an extra key both give
        // INVALID.
        if (body.keys != BINDING_KEYS) throw ApiException(ErrorKind.INVALID)
        return send("POST", "/bindings", body, transform = { parseBinding(it) })
    }

    suspend fun setBlocked(path: String, blocked: Boolean) {
        request(if (blocked) "PUT" else "DELETE", "/blocks/${normalizeUsername(path)}", json)
    }

    suspend fun deleteBinding(path: String) {
        // The id must be a 22-character token that does not reduce to a phone-like digit run once
        // hyphens are removed.
        requireMatch(path, TOKEN_PATTERN)
        request("DELETE", "/bindings/$path", json)
    }

    /** A people list: each entry of the response's "items" goes through parse. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> fetchList(path: String, parse: (JsonObject) -> T): List<T> = send("GET", path, transform = { response ->
        response.getValue("items").jsonArray.map { parse(it.jsonObject) }
    }) as List<T>

    fun parseFriends(json: JsonObject): ChatItem = JsonMapper(this, 1).transform(json) as ChatItem

    fun parseRequests(json: JsonObject): SocialRequest = JsonMapper(this, 2).transform(json) as SocialRequest

    fun parseBlocks(json: JsonObject): SocialBlock = SocialBlock(requireString("publicId", json), requireString("displayName", json))

    suspend fun getMapped(path: String, transform: (JsonObject) -> Any?): Any? = send("GET", path, transform = { transform(it) })

    /**
     * The response is still parsed, so a non-object body fails with BAD_RESPONSE even though the
     * result is discarded.
     */
    suspend fun request(method: String, path: String, body: JsonObject?): Any? = send(method, path, body, transform = { })

    suspend fun send(
        method: String,
        path: String,
        body: JsonObject? = null,
        viaAccounts: Boolean = false,
        transform: (JsonObject) -> Any? = { },
    ): Any? {
        // The size cap is chosen by route: 256 KiB for account calls, 128 KiB for /signals paths,
        // 8 KiB otherwise. For example, a 10,000-byte body to /bindings fails with INVALID before
        // any network use.
        val bytes = body?.toString()?.encodeToByteArray()
        val cap = if (viaAccounts) 262_144 else if (path.startsWith("/signals")) 131_072 else 8192
        if (bytes != null && bytes.size > cap) throw ApiException(ErrorKind.INVALID)
        try {
            ensureSignedIn()
            var token = tokens.currentToken()
            var attempt = 0
            while (attempt < 2) {
                ensureSignedIn()
                coroutineContext.ensureActive()
                val headers = buildMap {
                    put("Accept", "application/json")
                    put("Authorization", "Bearer ${token.accessToken}")
                    if (bytes != null) put("Content-Type", "application/json")
                }
                // Social paths gain the "/api/social" prefix, so "/me" resolves as
                // "/api/social/me". Account paths are used as given.
                val url = endpoints.resolve(if (viaAccounts) path else "/api/social$path")
                // The 1 MiB figure here is the same one the response body is checked against
                // below, and the callback re-runs ensureSignedIn.
                val response = sink.callSuspending(HttpRequest(url, method, headers, bytes, 1024 * 1024, beforeSend = { ensureSignedIn() }))
                coroutineContext.ensureActive()
                ensureSignedIn()
                // A 401 gets one retry with a refreshed token; account calls retry only GETs.
                if (response.status == 401 && attempt == 0 && (!viaAccounts || method == "GET")) {
                    token = tokens.refresh(token)
                    attempt++
                    continue
                }
                if (response.status !in 200..299) throw response.toApiException(path)
                if (response.body.size > 1024 * 1024) throw ApiException(ErrorKind.BAD_RESPONSE)
                val result = try {
                    // Invalid UTF-8, non-object JSON, and any exception from transform (such as a
                    // failed require in parseBinding) all become BAD_RESPONSE.
                    transform(Json.parseToJsonElement(response.body.decodeToString(throwOnInvalidSequence = true)).jsonObject)
                } catch (e: Exception) { throw ApiException(ErrorKind.BAD_RESPONSE) }
                ensureSignedIn()
                return result
            }
            throw ApiException(ErrorKind.SIGN_IN)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            throw e
        } catch (e: TransportException) {
            // A sign-out during a failed transport call is reported as SIGN_IN rather than
            // NETWORK.
            ensureSignedIn()
            throw ApiException(if (e.failure == FailureKind.OVERSIZED) ErrorKind.BAD_RESPONSE else ErrorKind.NETWORK)
        } catch (e: AccountException) {
            throw ApiException(if (e.errorType == ErrorCode2.SIGN_IN_REQUIRED) ErrorKind.SIGN_IN else ErrorKind.NETWORK)
        }
    }

    /**
     * Status 404 means UNAVAILABLE only for /me. A 503 is UNAVAILABLE only when the body's
     * detail.code is "social_unavailable"; an unreadable body gives NETWORK. Other 4xx such as 400
     * or 422 give INVALID.
     */
    fun HttpResponse.toApiException(path: String): ApiException = ApiException(when (status) {
        401 -> ErrorKind.SIGN_IN
        403 -> ErrorKind.FORBIDDEN
        404 -> if (path == "/me") ErrorKind.UNAVAILABLE else ErrorKind.NOT_FOUND
        409 -> ErrorKind.CONFLICT
        429 -> ErrorKind.RATE_LIMITED
        // runCatching turns any parse failure into null, which compares unequal and falls through
        // to NETWORK.
        503 -> if (runCatching { Json.parseToJsonElement(body.toString(Charsets.UTF_8)).jsonObject["detail"]?.jsonObject?.get("code") }.getOrNull() == JsonPrimitive("social_unavailable")) ErrorKind.UNAVAILABLE else ErrorKind.NETWORK
        in 400..499 -> ErrorKind.INVALID
        else -> ErrorKind.NETWORK
    }, header("Retry-After")?.takeIf { it.isNotEmpty() && it.all { c -> c in '0'..'9' } }?.toLongOrNull()?.takeIf { it <= 0x1F_FFFF_FFFF_FFFFL })

    companion object {
        // Shared empty object, sent as the body "{}" by the calls that pass json.
        val json = JsonObject(emptyMap())
        val USERNAME_PATTERN = Regex("[a-z][a-z0-9_]{4,31}")
        val ID_PATTERN = Regex("[A-Za-z0-9_-]{1,256}")
        val TOKEN_PATTERN = Regex("[A-Za-z0-9_-]{22}")
        val PHONE_DIGITS_PATTERN = Regex("[0-9]{8,15}")
        val BINDING_KEYS = setOf("accountId", "devicePublicKey", "x25519PublicKey", "issuedAt", "nonce", "sig")

        /**
         * accountId must be non-empty ASCII. Each flag must be a JSON boolean, not a string, and the
         * three capability flags come from the nested "capabilities" object.
         */
        @JvmStatic
        fun parseProfile(json: JsonObject): SocialMe {
            val capabilities = json.getValue("capabilities").jsonObject
            val accountId = requireString("accountId", json)
            require(accountId.isNotEmpty() && accountId.all { it <= '\u007f' })
            return SocialMe(accountId, requireString("publicId", json), requireString("displayName", json),
                requireBoolean("customized", json), requireBoolean("emailVerified", json), requireBoolean("phoneVerified", json),
                requireBoolean("emailDiscoverable", json), requireBoolean("phoneDiscoverable", json), Capabilities(
                    requireBoolean("contactSearch", capabilities), requireBoolean("emailVerification", capabilities),
                    requireBoolean("phoneVerification", capabilities)))
        }

        // The device id must be the truncated SHA-256 of the device public key.
        @JvmStatic
        fun parseBinding(json: JsonObject): DeviceBinding {
            val devicePublicKey = requireString("devicePublicKey", json)
            val x25519PublicKey = requireString("x25519PublicKey", json)
            val keyBytes = Base64Url.decode(devicePublicKey)
            require(keyBytes.size == 32 && Base64Url.decode(x25519PublicKey).size == 32)
            val deviceId = requireString("deviceId", json)
            val digest = MessageDigest.getInstance("SHA-256").digest(keyBytes)
            // SHA-256 yields 32 bytes, and its Base64Url form is cut to 22 characters, the same
            // length TOKEN_PATTERN accepts.
            require(deviceId == Base64Url.encode(digest).take(22))
            return DeviceBinding(requireLong("boundAt", json), deviceId, devicePublicKey, x25519PublicKey)
        }

        fun requireBoolean(name: String, json: JsonObject): Boolean {
            val primitive = json.getValue(name).jsonPrimitive
            // A string "true" is rejected. A non-string primitive that is not a boolean fails in
            // primitive.boolean.
            require(!primitive.isString)
            return primitive.boolean
        }

        @JvmStatic
        fun normalizeUsername(path: String): String {
            val value = path.trim().lowercase(Locale.ROOT)
            requireMatch(value, USERNAME_PATTERN)
            return value
        }

        // Rejects values that do not match, and values that look like phone numbers.
        fun requireMatch(path: String, pattern: Regex) {
            // Example: "123456789012345-------" is 22 characters and matches TOKEN_PATTERN.
            // Removing the hyphens leaves 15 digits, so it is still rejected with INVALID.
            val digitsOnly = path.replace("-", "")
            if (!pattern.matches(path) || PHONE_DIGITS_PATTERN.matches(digitsOnly)) throw ApiException(ErrorKind.INVALID)
        }

        fun requireString(name: String, json: JsonObject): String {
            val primitive = json.getValue(name).jsonPrimitive
            // A number or boolean in place of a string fails here with IllegalArgumentException.
            require(primitive.isString)
            return primitive.content
        }

        // The relay grant check's names for the two readers.
        @JvmStatic
        fun readString(name: String, json: JsonObject): String = requireString(name, json)

        @JvmStatic
        fun readLong(name: String, json: JsonObject): Long = requireLong(name, json)

        @JvmStatic
        fun readBoolean(name: String, json: JsonObject): Boolean = requireBoolean(name, json)

        // Limited to the range of integers that JSON numbers represent exactly (below 2^53).
        fun requireLong(name: String, json: JsonObject): Long {
            val primitive = json.getValue(name).jsonPrimitive
            require(!primitive.isString)
            // A fractional value such as 1.5 fails in primitive.long. Negative values and
            // 9,007,199,254,740,992 itself fail the range check.
            val value = primitive.long
            require(value >= 0L && value < 9_007_199_254_740_992L)
            return value
        }
    }
}
