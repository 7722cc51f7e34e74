/*
 * The checks the account client runs on what a server sends: JSON bodies decoded leniently (null
 * when not an object), optional string and number fields (null when missing or of another type),
 * visible text (printable ASCII without spaces, within a length), identifiers, response headers by
 * name, and invalidResponse, the failure for anything out of range.
 */
package app.core

import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

fun invalidResponse(): Nothing = throw AccountException(ErrorCode2.INVALID_RESPONSE, null)

fun ByteArray.decodeJsonObjectOrNull(): JsonObject? {
    val text = toVisibleStringOrNull(this) ?: return null
    return runCatching { Json.parseToJsonElement(text) as? JsonObject }.getOrNull()
}

/** The body as text when it is valid UTF-8 made only of visible characters, else null. */
fun ByteArray.toVisibleString(): String? = toVisibleStringOrNull(this)?.takeIf { text -> text.isVisibleText(maxLength = size) }

private fun toVisibleStringOrNull(bytes: ByteArray): String? = try {
    Charsets.UTF_8.newDecoder()
        .onMalformedInput(CodingErrorAction.REPORT)
        .onUnmappableCharacter(CodingErrorAction.REPORT)
        .decode(ByteBuffer.wrap(bytes))
        .toString()
} catch (e: java.nio.charset.CharacterCodingException) {
    null
}

fun stringField(name: String, json: JsonObject): String? {
    val primitive = json[name] as? JsonPrimitive ?: return null
    return if (primitive.isString) primitive.content else null
}

fun longField(name: String, json: JsonObject): Long? {
    val primitive = json[name] as? JsonPrimitive ?: return null
    return if (primitive.isString) null else primitive.longOrNull
}

fun String.isVisibleText(maxLength: Int): Boolean = length in 1..maxLength && all { character -> character in '!'..'~' }

fun String.isIdentifier(maxLength: Int): Boolean =
    length in 1..maxLength && all { character -> character in 'a'..'z' || character in 'A'..'Z' || character in '0'..'9' || character == '-' || character == '_' }

/** At most maxCodePoints code points, never splitting a surrogate pair. */
fun String.truncateTo(maxCodePoints: Int): String =
    if (codePointCount(0, length) <= maxCodePoints) this else substring(0, offsetByCodePoints(0, maxCodePoints))

fun HttpResponse.header(name: String): String? {
    val all = headers as Map<*, *>
    val key = all.keys.firstOrNull { key -> (key as? String).equals(name, ignoreCase = true) } ?: return null
    return all[key] as String?
}
