/*
 * Client for the avatar endpoints: it gets quotes, runs paid generation, fetches avatars by
 * version, and uploads or deletes them conditionally. Every call goes through requestWithRetry.
 * parseResponse then turns any non-200 status into an ApiException of a matching kind and decodes
 * a 200 body as a JSON object. The field helpers insist on exact JSON types. A generation must use
 * a ProviderItem that this same instance produced in requestQuote, and the billed amount must
 * equal the quoted one. Versions are 32 hex characters, sent as quoted If-Match or If-None-Match
 * values.
 */
package app.core

import java.util.UUID
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

class AvatarApi(sb: AppContext) {
    val authSession: AppContext = sb.authSession()
    val service: AssistantService = AssistantService(sb.network.httpClient, authSession, sb.requestFactory)
    // The avatar calls need a signed-in account (TileStore checks it before an operation).
    @JvmField val client = Availability { authSession.isSignedIn() }

    suspend fun generateAvatar(s: String, p: ProviderItem): AvatarPng {
        // The appearance text must be non-blank and at most 160 characters, and the quote must
        // belong to this instance.
        require(p.api == this && !Checks.isBlank(s) && s.length <= 160)
        val body = JsonObject(
            mapOf(
                "requestId" to JsonPrimitive(UUID.randomUUID().toString()),
                "appearance" to JsonPrimitive(s),
                "quote" to p.quote,
            ),
        )
        val jb = service.requestWithRetry("/api/client/avatar/generate", body, maxBytes = 703148)
        val c2 = parseResponse(jb)
        // A billing mismatch rejects the result: a quote of 250000 microusd with a bill of 260000
        // fails here.
        require(parseAmountMicrousd(c2.getValue("billing").jsonObject) == p.amountMicrousd)
        return AvatarPng(getStringField("avatar_png_base64", c2))
    }

    fun toAvatarResult(jb: HttpResponse): AvatarResult {
        val c1 = parseResponse(jb)
        require(getStringField("user_id", c1) == authSession.currentUser()?.userId)
        // Both fields being null means the user has no avatar, which yields AvatarResult(null,
        // null).
        if (c1["avatar_version"] == JsonNull && c1["avatar_png_base64"] == JsonNull) {
            return AvatarResult(null, null)
        }
        val s1 = getStringField("avatar_version", c1)
        require(AppUtils.isHexOfLength(s1, 32))
        return AvatarResult(s1, AvatarPng(getStringField("avatar_png_base64", c1)))
    }

    suspend fun requestQuote(): ProviderItem {
        val c2 = parseResponse(service.requestWithRetry("/api/client/avatar/quote", maxBytes = 4096))
        // The quote object must have exactly four fields, and its quoteId must be 64 hex
        // characters.
        require(c2.size == 4 && AppUtils.isHexOfLength(getStringField("quoteId", c2), 64))
        return ProviderItem(this, c2, parseAmountMicrousd(c2))
    }

    suspend fun fetchAvatar(s: String?): AvatarResult? {
        val s1 = s?.let { toQuotedEtag(it) }
        val jb = service.requestWithRetry("/api/client/avatar", ifNoneMatch = s1, maxBytes = 703148)
        // A 304 counts as unchanged only when a version was sent, and null tells the caller to
        // keep its copy. A 304 without a version reaches parseResponse and throws, because its
        // status is not 200.
        if (jb.status == 304 && s != null) return null
        return toAvatarResult(jb)
    }

    suspend fun deleteAvatar(s: String): AvatarResult {
        val v = toAvatarResult(
            service.requestWithRetry(
                "/api/client/avatar",
                method = "DELETE",
                ifMatch = toQuotedEtag(s),
                maxBytes = 703148,
            ),
        )
        // A successful delete must leave no image.
        require(v.png == null)
        return v
    }

    suspend fun uploadAvatar(wt1: AvatarPng, s: String?): AvatarResult {
        val c1 = JsonObject(
            LinkedHashMap<String, JsonElement>().apply {
                put("content_type", JsonPrimitive("image/png"))
                put("image_base64", JsonPrimitive(wt1.base64))
            },
        )
        val v = toAvatarResult(
            service.requestWithRetry(
                "/api/client/avatar",
                c1,
                method = "PUT",
                ifMatch = toQuotedEtag(s),
                maxBytes = 703148,
            ),
        )
        // A successful upload must return an image.
        require(v.png != null)
        return v
    }

    companion object {
        fun parseAmountMicrousd(c: JsonObject): Long {
            require(
                getStringField("currency", c) == "USD" &&
                    getStringField("billingAccount", c) == "personal",
            )
            val d1 = c.getValue("amountMicrousd").jsonPrimitive
            // The amount must be a JSON number; a quoted string is rejected.
            require(!d1.isString)
            val l = d1.long
            // The upper bound is 2^53 − 1, the largest integer a double holds exactly. The amount
            // must also be at least one microusd.
            require(l in 1L..9007199254740991L)
            return l
        }

        /** Wraps a 32-character version as a quoted ETag, or "none" when absent. */
        fun toQuotedEtag(s: String?): String {
            require(s == null || AppUtils.isHexOfLength(s, 32))
            // A null version becomes the quoted literal none, and a version v becomes "v" with the
            // quotes included.
            return "\"${s ?: "none"}\""
        }

        fun parseResponse(jb: HttpResponse): JsonObject {
            if (jb.status != 200) {
                val s = AppUtils.extractErrorCode(jb.body)
                throw ApiException(
                    when {
                        // The order matters. 409 with avatar_changed is checked first. Any 402
                        // maps to BALANCE whatever its code. 429 applies only when no earlier case
                        // matched.
                        jb.status == 409 && s == "avatar_changed" -> ErrorKind2.CHANGED
                        jb.status == 402 || s == "insufficient_balance" -> ErrorKind2.BALANCE
                        s == "quote_changed" || s == "quote_expired" -> ErrorKind2.QUOTE
                        jb.status == 429 -> ErrorKind2.RATE_LIMITED
                        else -> ErrorKind2.UNAVAILABLE
                    },
                )
            }
            return JsonFormat.Default.parseToJsonElement(StringUtils.decodeUtf8(jb.body, true)).jsonObject
        }

        fun getStringField(key: String, c: JsonObject): String {
            val d1 = c.getValue(key).jsonPrimitive
            // This rejects numbers, booleans and null, so only real JSON strings pass.
            require(d1.isString)
            return d1.content
        }
    }
}
