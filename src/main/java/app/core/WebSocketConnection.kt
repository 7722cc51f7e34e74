/*
 * Manages one node's WebSocket link and answers invoke requests for the share.receive capability.
 * connect opens the socket with the node's bearer token, hands its events and the continuation to
 * NodeSocketListener, and stays suspended until that listener resumes it. close cancels the job
 * and socket and marks the connection down. buildInvokeResult checks a request against this node's
 * id and the stored riskLevel, then builds a node.invoke.result reply. The closed flag and a
 * shared lock keep a socket that opens during close from staying live.
 */
package app.core

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import okhttp3.Request
import okhttp3.WebSocket

class WebSocketConnection(
    val client: HttpRequestClient,
    @JvmField val node: AuthToken,
    val nodeId: String,
    val scope: CoroutineScope,
    val listener: EventSink,
    @JvmField val tokenStore: TokenStore,
    val connectionState: androidx.compose.runtime.MutableState<Boolean>,
) {
    val clock: () -> Long = Clocks.SYSTEM
    val accessToken: AccessToken = node.accessToken

    var webSocket: WebSocket? = null
    var job: Job? = null
    /**
     * Volatile so that connect, reading it outside the lock, sees a close made on another thread.
     */
    @Volatile var closed = false
    var pendingReconnect: Boolean = false
    var riskLevel: RiskLevel? = null

    fun buildInvokeResult(request: JsonObject): JsonObject? {
        // A request without a nonblank id gets no reply, only null.
        val id = jsonString("id", request)?.takeIf { !it.isBlank() } ?: return null
        val sessionId = jsonString("session_id", request)
        val input = request["input"] as? JsonObject
        val text = if (input != null) jsonString("text", input) else null
        val timeoutMs = jsonLong("timeout_ms", request)
        val risk = jsonString("risk", request)

        var error: InvokeError? = null
        if (jsonString("node_id", request) == node.id &&
            jsonString("capability", request) == "share.receive" &&
            risk != null
        ) {
            // The request is valid only if risk matches the stored riskLevel key, session_id is
            // nonblank, text is nonempty, and timeout_ms is absent or reads as a long. For
            // example, timeout_ms 0 passes these checks but then yields TIMEOUT.
            if (risk == riskLevel?.key && sessionId != null && !sessionId.isBlank() && text != null && text.length != 0 &&
                (!request.containsKey("timeout_ms") || timeoutMs != null)
            ) {
                if (timeoutMs != null && timeoutMs <= 0L) {
                    error = InvokeError.TIMEOUT
                }
            } else {
                error = InvokeError.INVALID_REQUEST
            }
        } else {
            error = InvokeError.INVALID_REQUEST
        }

        // LinkedHashMap keeps "type" ahead of "result" in the serialized output.
        val fields = LinkedHashMap<String, JsonElement>()
        putString("node.invoke.result", fields, "type")
        val writeResult: (ResultBuilder) -> Unit = InvokeResultWriter(id, this, error, sessionId, text, 2)
        val resultBuilder = ResultBuilder()
        writeResult(resultBuilder)
        fields["result"] = resultBuilder.build()
        return JsonObject(fields)
    }

    suspend fun connect() {
        // If the connection is closed or the token's expiresAt is not later than clock(), this
        // fails at once with a TRANSPORT error and sends no request.
        suspendCancellableCoroutine<Unit> { cont ->
            if (!closed && accessToken.expiresAt > clock()) {
                val request = Request.Builder()
                    .url(client.buildUrl("v1", "devices", node.id, "ws"))
                    .header("Sec-WebSocket-Protocol", "nodelink.v1")
                    .header("Authorization", "Bearer " + accessToken.value)
                    .build()
                cont.invokeOnCancellation(SocketCancelHandler(4, this))
                val socket = client.httpClient.newWebSocket(request, NodeSocketListener(20, this, cont))
                // Takes the same lock as the @Synchronized close, so the check and the assignment
                // cannot interleave with it.
                synchronized(this) {
                    // close() may have run while the socket was being opened.
                    if (closed) {
                        socket.cancel()
                    } else {
                        webSocket = socket
                    }
                }
            } else {
                cont.resumeWithException(NodeConnectException(ConnectFailure.TRANSPORT))
            }
        }
    }

    @Synchronized
    fun close() {
        // Set first so that a connect still in progress sees it and cancels its new socket.
        closed = true
        job?.cancel(null)
        job = null
        webSocket?.cancel()
        webSocket = null
        // Reports the link as down even if no socket was open.
        connectionState.value = false
    }

    companion object {

        @JvmStatic
        fun parseRiskLevel(message: JsonObject): RiskLevel? {
            // A message without capabilities defaults to LOW. A non-array list, zero or several
            // share.receive entries, a missing risk or an unknown key each give null.
            if (!message.containsKey("capabilities")) {
                return RiskLevel.LOW
            }
            val capabilities = message["capabilities"] as? JsonArray ?: return null
            val capability = capabilities.filterIsInstance<JsonObject>()
                .singleOrNull { jsonString("name", it) == "share.receive" } ?: return null
            val risk = jsonString("risk", capability) ?: return null
            return RiskLevel.entries.firstOrNull { it.key == risk }
        }
    }
}
