/*
 * The socket side of a node's link (WebSocketConnection): the writer of an invoke reply's result,
 * the cancel handler of a connect, and the socket listener that answers invoke requests.
 */
package app.core

import java.net.Socket
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Writes the result of the invoke request [id]: with no error, ok and the output naming the text
 * received; with one, the error object with its code and message.
 */
class InvokeResultWriter(
    val id: String,
    val connection: WebSocketConnection,
    val error: InvokeError?,
    val sessionId: String?,
    val text: String?,
    val kind: Int,
) : (ResultBuilder) -> Unit {
    override fun invoke(builder: ResultBuilder) {
        builder.put("id", JsonPrimitive(id))
        builder.put("session_id", JsonPrimitive(sessionId))
        builder.put("ok", JsonPrimitive(error == null))
        if (error == null) {
            builder.put("output", buildJsonObject { ActionHandler2(22, text, connection).transform(this) })
        } else {
            builder.put("error", buildJsonObject { ActionHandler2(23, error, connection).transform(this) })
        }
    }
}

/**
 * On cancellation closes what a connect was opening: a node link (kind 4) or a plain socket.
 */
class SocketCancelHandler private constructor(
    val kind: Int,
    val connection: WebSocketConnection?,
    val socket: Socket?,
) : (Throwable?) -> Unit {
    constructor(kind: Int, connection: WebSocketConnection) : this(kind, connection, null)

    constructor(scope: CoroutineScope, socket: Socket) : this(0, null, socket)

    override fun invoke(cause: Throwable?) {
        if (connection != null) {
            connection.close()
        } else {
            socket?.close()
        }
    }
}

/**
 * Listens on a node's socket: marks the link up when it opens, takes the risk level from the
 * node.ready message, answers each node.invoke request and hands an accepted text to the link's
 * listener, and resumes connect when the socket closes (normally) or fails (TRANSPORT).
 */
class NodeSocketListener(
    val kind: Int,
    val connection: WebSocketConnection,
    val continuation: CancellableContinuation<Unit>,
) : WebSocketListener() {
    override fun onOpen(webSocket: WebSocket, response: Response) {
        connection.connectionState.value = true
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val message = runCatching { Json.parseToJsonElement(text) as? JsonObject }.getOrNull() ?: return
        when (jsonString("type", message)) {
            "node.ready" -> connection.riskLevel = WebSocketConnection.parseRiskLevel(message)
            "node.invoke" -> {
                val reply = connection.buildInvokeResult(message) ?: return
                webSocket.send(reply.toString())
                val result = reply["result"] as JsonObject
                if (result["ok"] == JsonPrimitive(true)) {
                    val input = message["input"] as JsonObject
                    connection.listener.onEvent("share.receive", jsonString("text", input)!!)
                }
            }
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        connection.connectionState.value = false
        if (continuation.isActive) continuation.resume(Unit)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        connection.connectionState.value = false
        if (continuation.isActive) continuation.resumeWithException(NodeConnectException(ConnectFailure.TRANSPORT))
    }
}
