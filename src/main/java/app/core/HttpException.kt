/*
 * A node gateway call answered with a status outside 2xx, or refused before sending (401 without a
 * token): the status code and the response body when there was one. errorCode is the error the
 * body names in its "code" (or "error") field, when that is one of ErrorCode's lowercase names.
 */
package app.core


class HttpException @JvmOverloads constructor(
    @JvmField val statusCode: Int,
    @JvmField val body: ByteArray? = null,
) : Exception("HTTP $statusCode") {
    val errorCode: ErrorCode?
        get() {
            val json = body?.decodeJsonObjectOrNull() ?: return null
            val name = stringField("code", json) ?: stringField("error", json) ?: return null
            return ErrorCode.entries.firstOrNull { code -> code.message == name }
        }
}
