/*
 * The pieces a node's WebSocket link (WebSocketConnection) works with: the error an invoke reply
 * carries and the failure of a connect (both ErrorCode), the builder of a reply's result object,
 * the receiver of shared text, and the clock and string source it reads.
 */
package app.core

import android.content.Context
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

typealias InvokeError = ErrorCode

typealias ConnectFailure = ErrorCode

typealias NodeConnectException = ErrorException

/** The texts a node reply shows, read by resource id. */
typealias TokenStore = Context

/** Receives what a node link hands on: the event name and its text. */
fun interface EventSink {
    fun onEvent(name: String, data: String)
}

object Clocks {
    @JvmField
    val SYSTEM: () -> Long = TimeSources.WALL_CLOCK
}

/** Puts [value] under [key] as a JSON string, or JSON null when it is null. */
fun putString(value: String?, fields: MutableMap<String, JsonElement>, key: String) {
    fields[key] = JsonPrimitive(value)
}

/** Collects the fields of one JSON object in insertion order. */
class ResultBuilder {
    val fields = LinkedHashMap<String, JsonElement>()

    fun put(key: String, value: JsonElement) {
        fields[key] = value
    }

    fun build(): JsonObject = JsonObject(fields)
}
