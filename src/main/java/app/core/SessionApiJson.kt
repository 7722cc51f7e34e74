/*
 * The JSON reads the session client makes on its replies: an optional string field (null when
 * missing or not a string) and a reply body parsed as one JSON element.
 */
package app.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

fun JsonObject.getString(key: String): String? = stringField(key, this)

fun ByteArray.parseJson(): JsonElement = Json.parseToJsonElement(decodeToString())
