/*
 * Listens to a session's server-sent event stream (RequestCoroutine's stream branch): each event,
 * its id the session's sequence number and its data a message (id, role, text), goes to the
 * producer as a StreamEvent; the end of the stream closes the producer, and a failure
 * closes it with the error callers see (HttpException for a failing status, else the transport
 * error).
 */
package app.core

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

class SessionEventListener(
    private val producer: ProducerScope<*>,
    private val session: SessionApi,
) : EventSourceListener() {
    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        val message = Json.parseToJsonElement(data).jsonObject
        fun field(name: String) = message[name]?.jsonPrimitive?.content ?: ""
        @Suppress("UNCHECKED_CAST")
        (producer as ProducerScope<StreamEvent>).trySend(StreamEvent(id?.toLongOrNull() ?: 0L, ChatMessage(field("id"), field("role"), field("text"))))
    }

    override fun onClosed(eventSource: EventSource) {
        producer.close()
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        producer.close(HttpRequestClient.toApiError(t, response?.code))
    }
}
