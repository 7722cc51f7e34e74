/*
 * What the avatar client works with: a priced quote (ProviderItem, tied to the client that got
 * it), an avatar as read back (its version and image, both null when there is none), the avatar
 * errors (ErrorKind2 is ErrorKind), the hex and error-code checks of AppUtils, and the
 * authenticated call that every avatar request goes through.
 */
package app.core

import kotlinx.serialization.json.JsonObject

typealias ErrorKind2 = ErrorKind

class ProviderItem(
    @JvmField val api: AvatarApi,
    @JvmField val quote: JsonObject,
    @JvmField val amountMicrousd: Long,
)

class AvatarResult(@JvmField val version: String?, @JvmField val png: AvatarPng?)

object AppUtils {
    /** A descriptor as kotlinx.serialization prints one: its serial name, then each element's name and serial name. */
    @JvmStatic
    fun joinSegments(descriptor: kotlinx.serialization.descriptors.SerialDescriptor): String =
        (0 until descriptor.elementsCount).joinToString(", ", "${descriptor.serialName}(", ")") {
            "${descriptor.getElementName(it)}: ${descriptor.getElementDescriptor(it).serialName}"
        }

    /** The bundle saved under [key] (androidx.savedstate's read of a nested saved state); a missing one fails. */
    @JvmStatic
    fun requireSavedBundle(key: String, bundle: android.os.Bundle): android.os.Bundle =
        bundle.getBundle(key) ?: throw IllegalArgumentException("No valid saved state was found for the key '$key'.")

    /** Whether [text] is exactly [length] lowercase hex digits. */
    @JvmStatic
    fun isHexOfLength(text: String, length: Int): Boolean =
        text.length == length && text.all { it in '0'..'9' || it in 'a'..'f' }

    @JvmStatic
    fun extractErrorCode(body: ByteArray): String? = parseErrorCode(body)

    @JvmStatic
    fun percentEncode(str: String): String = app.core.percentEncode(str)

    @JvmStatic
    fun readFully(stream: java.io.InputStream, buffer: ByteArray, offset: Int, length: Int): Int =
        app.core.readFully(stream, buffer, offset, length)

    /** A text range packed in one long (start high, end low), as ChatUtils' selection adjuster makes it. */
    @JvmStatic
    fun packRange(start: Int, end: Int): Long = TextRange.pack(start, end)

    @JvmStatic
    fun textRange(start: Int, end: Int): Long = packRange(start, end)

    /** The velocity tracker's polynomial fit (AppUtils.kt's solveLeastSquares). */
    @JvmStatic
    fun solveLeastSquares(x: FloatArray, y: FloatArray, n: Int, outCoefficients: FloatArray) =
        app.core.solveLeastSquares(x, y, n, outCoefficients)
}

fun extractErrorCode(body: ByteArray): String? = parseErrorCode(body)

/**
 * Sends [path] on the account's server with the session's bearer token, a JSON body when given
 * (POST unless [method] says otherwise) and the conditional headers, and sends it once more with
 * a refreshed token when the server answers 401. The service's slots hold the HTTP client, the
 * account's token manager and the server's endpoints.
 */
suspend fun AssistantService.requestWithRetry(
    path: String,
    body: JsonObject? = null,
    method: String = if (body != null) "POST" else "GET",
    ifMatch: String? = null,
    ifNoneMatch: String? = null,
    maxBytes: Int,
): HttpResponse {
    val client = primary as ApiInterceptor
    val session = secondary as AppContext
    val endpoints = tertiary as AccountKey
    val bytes = body?.toString()?.encodeToByteArray()
    var token = session.getValidToken()
    var attempt = 0
    while (true) {
        val headers = LinkedHashMap<String, String>()
        headers["Accept"] = "application/json"
        headers["Authorization"] = "Bearer ${token.accessToken}"
        if (bytes != null) headers["Content-Type"] = "application/json"
        if (ifMatch != null) headers["If-Match"] = ifMatch
        if (ifNoneMatch != null) headers["If-None-Match"] = ifNoneMatch
        val response = client.intercept(HttpRequest(endpoints.resolve(path), method, headers, bytes, maxBytes))
        if (response.status != 401 || attempt == 1) return response
        attempt++
        token = session.getToken(token)
    }
}
