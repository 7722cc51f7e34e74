/*
 * Talks to a collaboration relay over HTTP(S), signing every authenticated request with the device
 * identity and checking each JSON reply strictly before anything else uses it. Most calls go
 * through sendRequest: buildRequest signs the method, path, body digest, timestamp and nonce, and
 * sendRequest makes at most two attempts, retrying only after a staleTimestamp error has corrected
 * serverClockOffset. Team endpoints use v1 paths until rememberAuthority binds a team to an
 * authority id; after that, teamPath switches that team to v2 paths. Two pieces of mutable state
 * are shared by all callers: the clock offset and the TTL ceiling, and a failed TTL post can lower
 * the ceiling.
 */
package app.core

import java.net.CookieHandler
import java.net.URI
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class RelayClient(
    val baseUri: URI,
    val config: CollabIdentity,
    @JvmField val limiter: () -> Unit,
    appSettings: AppSettings
) {
    init {
        require(baseUri.host != null && baseUri.rawUserInfo == null && baseUri.rawQuery == null && baseUri.rawFragment == null)
        require(baseUri.scheme == "https" || baseUri.scheme == "http" && baseUri.host in listOf("localhost", "127.0.0.1", "[::1]"))
        require(!appSettings.isLocalOnly() || baseUri.host in listOf("localhost", "127.0.0.1", "[::1]"))
        // normalize() must return the URI unchanged, so paths containing "." or ".." segments are
        // rejected, and any percent-escape in the path is rejected too.
        require(baseUri.normalize() == baseUri && !baseUri.rawPath.contains('%'))
        // A port of -1 means the URI names no port and is accepted; an explicit port 0 is refused.
        require(baseUri.port in -1..65535 && baseUri.port != 0)
    }

    val clock: () -> Long = { System.currentTimeMillis() }
    val nonceSource: () -> ByteArray = { ByteArray(16).also { random.nextBytes(it) } }
    val client by lazy { HttpClient(appSettings) }
    /**
     * A trailing slash is dropped so that appended paths don't double it: a base path of "/relay/"
     * becomes "/relay", and "/" becomes "", which gives "/v1/...".
     */
    val basePath = baseUri.rawPath.trimEnd('/')

    // Difference between the relay's clock and the local clock, learned from staleTimestamp errors.
    @Volatile
    var serverClockOffset = 0L

    // Upper bound for envelope TTLs; lowered when the relay reports a smaller maximum.
    @Volatile
    var defaultTtlSeconds = 604_800

    /**
     * Maps a team id to its authority id. rememberAuthority writes each entry once and never
     * replaces it, and teamPath reads it to pick v1 or v2 routes.
     */
    val authorityIds = ConcurrentHashMap<String, String>()

    suspend fun listSpaces(): List<JsonObject> {
        // Entries in the query map are sent as request headers (see buildRequest), so the device
        // key travels as a header. The limit of 8_388_608 bytes is 8 MiB.
        val response = sendRequest(
            "GET",
            "$basePath/v1/spaces",
            query = mapOf("x-torderel-device-key" to config.device.key),
            maxBytes = 8_388_608
        )

        val ids = mutableSetOf<String>()

        return response.getValue("items").jsonArray.map { item ->
            val space = item.jsonObject
            // Each item must carry exactly the keys closed and publication, and closed must be a
            // JSON boolean.
            require(space.keys == setOf("closed", "publication") && space["closed"] in listOf(JsonPrimitive(true), JsonPrimitive(false)))
            val publication = space.getValue("publication").jsonObject
            require(publication.keys == setOf("v", "team", "kind", "revision", "by", "payload", "boxes", "sig"))
            require(
                publication["v"] == JsonPrimitive(1) &&
                    JsonFieldReader.stringField("kind", publication) in listOf("direct", "group") &&
                    readLong("revision", publication) >= 1
            )
            // ids.add returns false for a team id already seen in this listing, so a duplicated
            // team makes the whole listing fail.
            require(
                idPattern.matches(JsonFieldReader.stringField("team", publication)) &&
                    ids.add(JsonFieldReader.stringField("team", publication)) &&
                    idPattern.matches(JsonFieldReader.stringField("by", publication))
            )
            require(TeamKeyCodec.decode(JsonFieldReader.stringField("sig", publication)).size == 64)

            val payload = publication.getValue("payload").jsonObject
            val ct = JsonFieldReader.stringField("ct", payload)
            // ct is read before the key set is checked, so a missing ct fails inside stringField.
            // Its text length must fall between 22 and 800_000.
            require(payload.keys == setOf("nonce", "ct") && ct.length in 22..800_000)
            require(
                TeamKeyCodec.decode(JsonFieldReader.stringField("nonce", payload)).size == 12 &&
                    TeamKeyCodec.decode(ct).size >= 16
            )

            val boxes = publication.getValue("boxes").jsonObject
            require(boxes.size in 1..256 && config.device.id in boxes)
            // Caps the total size of a publication: the lengths of all box strings, plus the ct
            // length, plus 16, must be at most 1_000_000. For example, two 100-character boxes
            // with a 500_000-character ct give 500_216.
            require(boxes.toList().sumOf { (id, key) ->
                val primitive = key.jsonPrimitive
                require(idPattern.matches(id) && primitive.isString && primitive.content.length in 1..512)
                val decoded = Base64.getUrlDecoder().decode(primitive.content)
                // The decoded bytes must encode back through TeamKeyCodec to exactly the same
                // string, so only one textual form of each box value is accepted.
                require(TeamKeyCodec.encode(decoded) == primitive.content && decoded.isNotEmpty())
                primitive.content.length
            } + ct.length + 16 <= 1_000_000)

            space
        }
    }

    suspend fun sendRequest(
        method: String,
        path: String,
        body: JsonObject? = null,
        query: Map<String, String> = emptyMap(),
        maxBytes: Int = 262_144,
        timeoutMs: Int = 30_000,
        retry: () -> Unit = {}
    ): JsonObject {
        val payload = body?.toString()?.toByteArray(Charsets.UTF_8)
        // Bodies over 2 MiB (2_097_152 bytes of UTF-8) are rejected before any network call.
        require(payload == null || payload.size <= 2 * 1024 * 1024)

        // Attempt 0 may be retried only when adjustClock accepts a staleTimestamp. adjustClock
        // returns false for attempt 1, so the loop always leaves by return or throw.
        repeat(2) { attempt ->
            val response = withTimeoutOrNull(timeoutMs.toLong()) {
                // A new request is built on every attempt, so the second attempt carries a fresh
                // nonce and a timestamp that includes the corrected offset; the relay's writes
                // (PUT) are let through.
                relayHttpRequest(this@RelayClient, method, path, payload, query, maxBytes, timeoutMs, retry) as HttpResponse
            } ?: throw RelayException(0)
            // limiter and retry also run after each response arrives, on top of their calls inside
            // buildRequest and beforeSend.
            limiter()
            retry()

            if (response.status in 200..299) {
                return if (response.body.isEmpty()) JsonObject(emptyMap()) else {
                    try {
                        // Invalid UTF-8 in the body throws, and so does JSON that isn't an object.
                        // Both are reported as RelayException(502), while an empty 2xx body
                        // becomes an empty object.
                        Json.parseToJsonElement(response.body.decodeToString(throwOnInvalidSequence = true)).jsonObject
                    } catch (e: Exception) {
                        throw RelayException(502)
                    }
                }
            }

            // Any non-2xx reply that isn't a correctable staleTimestamp is turned into a
            // RelayException by parseError.
            if (!adjustClock(response, attempt)) throw parseError(response)
        }

        throw RelayException(0)
    }

    fun buildRequest(
        method: String,
        path: String,
        body: ByteArray?,
        query: Map<String, String>,
        maxBytes: Int,
        timeoutMs: Int,
        retry: () -> Unit
    ): HttpRequest {
        // limiter and retry run here, once per request build, before the nonce and timestamp are
        // produced.
        limiter()
        retry()
        val nonceBytes = nonceSource()
        require(nonceBytes.size == 16)
        // The signed time is the local clock shifted by serverClockOffset. With an offset of 1000,
        // a local time of 5_000 is signed as 6_000.
        val ts = clock() + serverClockOffset
        val nonce = Base64.getUrlEncoder().withoutPadding().encodeToString(nonceBytes)
        // The digest is lowercase hex SHA-256 over the raw body bytes. A request without a body is
        // signed with the digest of zero bytes.
        val digest = MessageDigest.getInstance("SHA-256").digest(body ?: ByteArray(0)).joinToString("") { "%02x".format(it) }
        // The signed text is six lines joined by "\n": a fixed label, the method, the path, the
        // digest, the timestamp and the nonce. Headers taken from the query map are not part of
        // the signature.
        val signature = config.sign(
            listOf("torderel-relay-v1", method, path, digest, ts, nonce)
                .joinToString("\n")
                .toByteArray(Charsets.UTF_8)
        )
        // path already begins with basePath, so only the scheme and raw authority come from
        // baseUri here.
        val fullUrl = "${baseUri.scheme}://${baseUri.rawAuthority}$path"

        return HttpRequest(
            uri = URI(fullUrl),
            method = method,
            headers = LinkedHashMap(query).apply {
                // The header map keeps insertion order: caller entries come first, then
                // Content-Type, then Authorization. A caller entry with one of these two names is
                // overwritten.
                if (body != null) put("Content-Type", "application/json")
                put("Authorization", "TorderelDevice id=${config.device.id},ts=$ts,nonce=$nonce,sig=$signature")
            },
            body = body,
            maxResponseBytes = maxBytes,
            timeoutMillis = timeoutMs,
            beforeSend = {
                limiter()
                retry()
            }
        )
    }

    // On the first attempt, a staleTimestamp error carries the relay's time; adopt it and retry.
    fun adjustClock(response: HttpResponse, attempt: Int): Boolean {
        val error = parseJsonObject(response) ?: return false
        if (attempt != 0 || error["error"] != JsonPrimitive("staleTimestamp")) return false
        val serverTime = runCatching { readLong("serverTime", error) }.getOrNull() ?: return false
        // For example, a serverTime of 1_000_000 against a local clock of 999_000 stores an offset
        // of 1000, and every later timestamp is shifted by it.
        serverClockOffset = serverTime - clock()
        return true
    }

    fun rememberAuthority(teamId: String, authorityId: String) {
        // Both ids must be well formed before anything is stored.
        require(idPattern.matches(teamId) && AuthorityIdCheck.isValid(authorityId))
        val existing = authorityIds.putIfAbsent(teamId, authorityId)
        // putIfAbsent is atomic, so a racing writer with a different authority id fails this check
        // while the first binding stays in place.
        require(existing == null || existing == authorityId)
    }

    fun teamPath(teamId: String, segment: String): String {
        require(idPattern.matches(teamId))
        // For an unbound team the path has the form "<base>/v1/teams/<teamId>/space". After
        // binding, the authority segment is inserted under v2.
        val authorityId = authorityIds[teamId] ?: return "$basePath/v1/teams/$teamId/$segment"
        return "$basePath/v2/teams/$teamId/${AuthorityPath.segment(authorityId)}/$segment"
    }

    suspend fun putSpace(teamId: String, body: JsonObject) {
        // The body must name the same team as the URL path, otherwise nothing is sent.
        require(JsonFieldReader.stringField("team", body) == teamId)
        val path = teamPath(teamId, "space")
        sendRequest("PUT", path, body)
    }

    suspend fun putRoster(teamId: String, body: JsonObject) {
        require(JsonFieldReader.stringField("team", body) == teamId)
        val path = teamPath(teamId, "roster")
        sendRequest("PUT", path, body)
    }

    suspend fun sendEnvelope(
        teamId: String,
        deviceId: String,
        recipients: List<String>,
        payload: ByteArray,
        retention: String = "relay",
        ttlSeconds: Int? = null,
        skipped: Set<String>? = null,
        retry: () -> Unit = {}
    ): FetchResult {
        // Validates every argument before any network call. skipped, when given, must include
        // every recipient and is allowed only with relay retention.
        require(deviceId.length in 1..128)
        require(recipients.size in 1..256 && recipients.all { idPattern.matches(it) } && recipients.toSet().size == recipients.size)
        require(retention == "live" || retention == "relay")
        require(ttlSeconds == null || ttlSeconds in 1..604_800)
        require(payload.size in 1..256 * 1024)
        require(
            skipped == null ||
                retention == "relay" &&
                skipped.containsAll(recipients) &&
                skipped.size <= 256 &&
                skipped.all { idPattern.matches(it) }
        )

        // A requested TTL is clamped to the current ceiling: 604_800 with a ceiling of 86_400
        // posts 86_400. A null TTL is sent without a ttlSeconds field.
        val postTtl = ttlSeconds?.let { minOf(it, defaultTtlSeconds) }
        var response: JsonObject
        try {
            response = postEnvelope(teamId, deviceId, recipients, payload, retention, postTtl, retry)
        } catch (error: RelayException) {
            val retryTtl = error.retryAfter
            // A retry happens only when the error carries a smaller maximum than the TTL that was
            // posted. The ceiling is then lowered for all later sends, and the envelope is posted
            // exactly once more.
            if (retryTtl == null || postTtl == null || retryTtl >= postTtl) throw error
            defaultTtlSeconds = retryTtl
            response = postEnvelope(teamId, deviceId, recipients, payload, retention, retryTtl, retry)
        }

        // The reply must echo the id that was sent, which is the deviceId argument.
        require(JsonFieldReader.stringField("id", response) == deviceId)
        val deliveredTo = readStringArray("deliveredTo", response)
        val queuedFor = readStringArray("queuedFor", response)
        val undelivered = readStringArray("undelivered", response)
        val targets = (deliveredTo + queuedFor + undelivered).toSet()
        // Without skipped, the three reply lists together must cover exactly the recipients. With
        // skipped, they only need to stay inside it.
        require(if (skipped != null) skipped.containsAll(targets) else targets == recipients.toSet())
        require(listOf(deliveredTo, queuedFor, undelivered).all { it.toSet().size == it.size })
        // Each list must be free of duplicates, and an undelivered id may not also appear as
        // delivered or queued. Overlap between deliveredTo and queuedFor is not checked.
        require(undelivered.none { it in deliveredTo || it in queuedFor })
        // expiresAt must be present, but it may be JSON null.
        val expiresAt = if (response.getValue("expiresAt") == JsonNull) null else readLong("expiresAt", response)
        require(expiresAt == null || expiresAt >= 1)
        // Queued recipients are accepted only for relay retention with a known expiry.
        require(queuedFor.isEmpty() || retention == "relay" && expiresAt != null)

        return FetchResult(
            id = deviceId,
            deliveredTo = deliveredTo,
            queuedFor = queuedFor,
            undelivered = undelivered,
            expiresAt = expiresAt
        )
    }

    suspend fun postEnvelope(
        teamId: String,
        deviceId: String,
        recipients: List<String>,
        payload: ByteArray,
        retention: String,
        ttlSeconds: Int?,
        retry: () -> Unit
    ): JsonObject {
        // Builds a batch of one envelope, with the payload encoded as unpadded URL-safe Base64,
        // and returns results[0] from the reply.
        val envelope = buildJsonObject {
            put("id", deviceId)
            put("to", toJsonArray(recipients))
            put("retention", retention)
            if (ttlSeconds != null) put("ttlSeconds", ttlSeconds)
            put("payload", Base64.getUrlEncoder().withoutPadding().encodeToString(payload))
        }
        val response = sendRequest(
            "POST",
            teamPath(teamId, "envelopes"),
            buildJsonObject { put("envelopes", JsonArray(listOf(envelope))) },
            retry = retry
        )
        return response.getValue("results").jsonArray[0].jsonObject
    }

    suspend fun ackEnvelopes(teamId: String, ids: List<String>) {
        // An empty list returns without a request. At most 256 ids are sent in one call.
        if (ids.isEmpty()) return
        require(ids.size <= 256 && ids.all { it.length in 1..128 })
        val path = teamPath(teamId, "ack")
        sendRequest(
            "POST",
            path,
            buildJsonObject { put("ids", toJsonArray(ids)) }
        )
    }

    /**
     * Join acknowledgements use the same ack endpoint as envelope acks, but the list goes under
     * the joins key and each entry must match idPattern.
     */
    suspend fun ackJoins(teamId: String, joins: List<String>) {
        if (joins.isEmpty()) return
        require(joins.size <= 256 && joins.all { idPattern.matches(it) })
        val path = teamPath(teamId, "ack")
        sendRequest(
            "POST",
            path,
            buildJsonObject { put("joins", toJsonArray(joins)) }
        )
    }

    /**
     * Sends one receipt, naming the envelope id and the device that read it, to the ack endpoint.
     */
    suspend fun ackReceipt(teamId: String, id: String, by: String) {
        require(id.length in 1..128 && idPattern.matches(by))
        val receipt = buildJsonObject {
            put("id", id)
            put("by", by)
        }
        val path = teamPath(teamId, "ack")
        sendRequest(
            "POST",
            path,
            buildJsonObject { put("receipts", JsonArray(listOf(receipt))) }
        )
    }

    suspend fun createTeamV1(teamId: String, body: JsonObject, grantSource: CreateGrantSource) {
        // Creating a team through v1 is refused once the team is bound to an authority.
        require(
            idPattern.matches(teamId) &&
                teamId == JsonFieldReader.stringField("team", body) &&
                teamId !in authorityIds.keys
        )
        val grant = { grantSource.grantFor(this, teamId) }
        val path = "$basePath/v1/teams"
        // The grant is fetched once for the header. The retry callback calls grantSource again
        // before each send and after each response, but its result is not put into the header.
        val headers = mapOf("x-torderel-create-grant" to grant())
        sendRequest("POST", path, body, headers, retry = { grant() })
    }

    suspend fun createTeamV2(teamId: String, body: JsonObject, grantSource: CreateGrantSource): String {
        require(idPattern.matches(teamId) && teamId == JsonFieldReader.stringField("team", body))
        val grant = { grantSource.grantFor(this, teamId) }
        val path = "$basePath/v2/teams"
        val headers = mapOf("x-torderel-create-grant" to grant())
        val response = sendRequest("POST", path, body, headers, retry = { grant() })
        val authority = response.getValue("execution").jsonObject

        // The reply's execution object must declare protocol 2. The authority id it returns is
        // bound to the team, so later calls use v2 paths.
        require(authority["protocol"] == JsonPrimitive(2))
        val authorityId = JsonFieldReader.stringField("authorityId", authority)
        rememberAuthority(teamId, authorityId)
        return authorityId
    }

    // Publishes the roster; a conflict is accepted when the relay already holds this exact version.
    suspend fun verifyVersion(teamId: String, body: JsonObject) {
        try {
            putRoster(teamId, body)
        } catch (error: RelayException) {
            val version = readLong("version", body)
            val devices = body.getValue("devices").jsonArray.toSet()
            // The conflict is ignored only when the relay's version and device set match the body.
            // The device set is compared as a set, so entry order doesn't matter.
            if (error.currentRoster != CurrentRoster(version, devices)) throw error
        }
    }

    suspend fun requestJoin(invite: TeamInvite, body: JsonObject) {
        limiter()
        val teamId = invite.teamId
        // An invite can only be used against the relay this client was built for.
        require(invite.relayUri == baseUri)
        // Protocol-2 invites bind the team's authority first, so the join path below resolves to
        // v2. Other invites require that the team is still unbound.
        if (invite.protocol == 2) {
            val authorityId = requireNotNull(invite.authorityId)
            rememberAuthority(teamId, authorityId)
        } else {
            require(teamId !in authorityIds.keys)
        }
        // Expiry is checked against the local clock without serverClockOffset, and the body must
        // hold exactly inviteId and payload.
        require(
            invite.expiresAt > clock() &&
                body.keys == setOf("inviteId", "payload") &&
                JsonFieldReader.stringField("inviteId", body) == invite.inviteId
        )
        require(JsonFieldReader.stringField("payload", body).length in 1..16_384)
        val bytes = body.toString().toByteArray(Charsets.UTF_8)
        val uri = URI("${baseUri.scheme}://${baseUri.rawAuthority}${teamPath(teamId, "join")}")
        val httpClient = client
        // The request has no Authorization header and is not built by buildRequest, so it is
        // unsigned. Its response is capped at 64 KiB.
        val request = HttpRequest(
            uri = uri,
            method = "POST",
            headers = mapOf("Content-Type" to "application/json"),
            body = bytes,
            maxResponseBytes = 65_536,
            beforeSend = { limiter() }
        )
        // The join request is unauthenticated and must not carry cookies from a process-wide handler.
        if (CookieHandler.getDefault() != null) throw HttpSendException(SendStage.NOT_SENT)
        val response = httpClient.send(request, null, emptyList(), true)
        limiter()
        if (response.status !in 200..299) {
            // A 409 whose error is joinPending is treated as success. Every other non-2xx reply is
            // thrown.
            if (response.status != 409) throw parseError(response)
            if (parseJsonObject(response)?.get("error") != JsonPrimitive("joinPending")) throw parseError(response)
        }
    }

    suspend fun getUsage(teamId: String): JsonObject {
        val path = teamPath(teamId, "usage")
        // Uses a shorter 10-second timeout. The readLong calls below only validate the reply, and
        // the response is returned unchanged.
        val response = sendRequest("GET", path, timeoutMs = 10_000)
        require(
            JsonFieldReader.stringField("team", response) == teamId &&
                readLong("rosterVersion", response) >= 1
        )

        listOf("receiptsKept", "joinRequestsKept").forEach { readLong(it, response) }
        response.getValue("kept").jsonObject.also {
            readLong("count", it)
            readLong("bytes", it)
        }
        response.getValue("deleted").jsonObject.also { item ->
            listOf("acked", "expired", "removed").forEach { readLong(it, item) }
        }

        val recipientIds = mutableSetOf<String>()
        val recipients = response.getValue("recipients").jsonArray
        // At most 256 recipients are allowed, with each deviceId well formed and unique within the
        // reply.
        require(recipients.size <= 256)
        recipients.forEach {
            val item = it.jsonObject
            require(
                idPattern.matches(JsonFieldReader.stringField("deviceId", item)) &&
                    recipientIds.add(JsonFieldReader.stringField("deviceId", item))
            )
            readLong("count", item)
            readLong("bytes", item)
            // Each recipient's next expiry must not come after its last expiry.
            require(readLong("nextExpiresAt", item) <= readLong("lastExpiresAt", item))
        }

        return response
    }

    fun watchEnvelopes(teamId: String): Flow<FetchResult> {
        // buffer(0) makes the flow a rendezvous, so the producer suspends on every result until
        // the collector takes it.
        return channelFlow<FetchResult> {
            runTeamWatch(this@RelayClient, teamId, this)
        }.buffer(0)
    }

    companion object {
        @JvmField val random = SecureRandom()

        /** The frame's time field [key] (epoch millis); throws when it is missing or not a long. */
        @JvmStatic
        fun readTimestamp(key: String, frame: JsonObject): Long = JsonFieldReader.getLong(key, frame)
        /**
         * Matches exactly 22 characters drawn from letters, digits, underscore and hyphen.
         */
        @JvmField val idPattern = Regex("[A-Za-z0-9_-]{22}")
        val permanentErrorCodes = setOf(
            "unknownDevice",
            "unknownTeam",
            "badSignature",
            "missingAuth",
            "executionProtocolRequired",
            "executionAuthorityMismatch",
            "executionUnavailable",
            "spaceClosed",
            "spaceUnavailable"
        )
        /**
         * parseError keeps an error code only when it is in this set. Unknown codes become the
         * empty string.
         */
        val allErrorCodes = permanentErrorCodes + setOf(
            "staleTimestamp",
            "teamExists",
            "versionNotNext",
            "versionNotFirst",
            "ttlInvalid"
        )

        // Largest integer a JSON number carries exactly (2^53 - 1).
        private const val JSON_MAX_SAFE = 9_007_199_254_740_991L

        /**
         * Every element must be a JSON string, otherwise require throws.
         */
        fun readStringArray(key: String, obj: JsonObject): List<String> {
            return obj.getValue(key).jsonArray.map {
                val primitive = it.jsonPrimitive
                require(primitive.isString)
                primitive.content
            }
        }

        fun readLong(key: String, obj: JsonObject): Long {
            // Values above 2^53 - 1 are rejected. The lower bound is left to each caller's own
            // checks.
            return JsonFieldReader.longField(key, obj).also { require(it <= JSON_MAX_SAFE) }
        }

        fun parseError(response: HttpResponse): RelayException {
            val obj = parseJsonObject(response)
            val error = (obj?.get("error") as? JsonPrimitive)?.content
            // The maximum TTL is read only for ttlInvalid and must be a JSON number in 1..604_800.
            // A quoted "86400" or a value of 0 gives null.
            val maxTtl = if (error == "ttlInvalid") {
                (obj?.get("maxTtlSeconds") as? JsonPrimitive)?.takeIf { !it.isString }?.intOrNull
                    ?.takeIf { it in 1..604_800 }
            } else null
            // The relay's current roster is parsed only for a 409 versionNotNext. Any malformed
            // part makes runCatching return null instead of throwing.
            val current = if (response.status == 409 && error == "versionNotNext") {
                runCatching {
                    val currentValue = readLong("current", requireNotNull(obj))
                    val entries = obj.getValue("devices").jsonArray
                    require(entries.size in 1..256)
                    val devices = entries.map {
                        val item = it.jsonObject
                        require(item.keys == setOf("deviceId", "signKey", "role"))
                        require(idPattern.matches(JsonFieldReader.stringField("deviceId", item)))
                        require(JsonFieldReader.stringField("role", item) in listOf("owner", "manager", "member"))
                        val signKey = JsonFieldReader.stringField("signKey", item)
                        // Each signKey must decode to 32 bytes and encode back through
                        // TeamKeyCodec to the same text.
                        Base64.getUrlDecoder().decode(signKey).let { decoded ->
                            require(TeamKeyCodec.encode(decoded) == signKey && decoded.size == 32)
                        }
                        it
                    }.toSet()
                    // The devices are collected into a set, so a repeated identical entry makes
                    // the set smaller than the list and fails here.
                    require(devices.size == entries.size)
                    CurrentRoster(currentValue, devices)
                }.getOrNull()
            } else null
            return RelayException(response.status, error?.takeIf { it in allErrorCodes }.orEmpty(), maxTtl, current)
        }

        fun parseJsonObject(response: HttpResponse): JsonObject? {
            return try {
                // Unlike sendRequest, this decode does not reject malformed UTF-8. Any parse
                // failure, or a body that isn't a JSON object, returns null.
                Json.parseToJsonElement(response.body.toString(Charsets.UTF_8)).jsonObject
            } catch (e: Throwable) {
                null
            }
        }

        fun toJsonArray(items: List<String>): JsonArray = JsonArray(items.map { JsonPrimitive(it) })
    }
}
