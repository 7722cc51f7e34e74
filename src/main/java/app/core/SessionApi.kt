/*
 * Wraps the session and approval endpoints as authenticated JSON calls. Each public method passes
 * its path segments, HTTP method and optional JSON body to a private request helper. That helper
 * fetches a token, sends the request, rejects any status outside 2xx and parses the response as a
 * JSON object. The methods share no state apart from the HTTP client and the token provider.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * The token provider is called again on every request, so a token it replaces is used from the
 * next call onward.
 */
class SessionApi(
    val endpoints: HttpRequestClient,
    val tokenProvider: () -> TokenInfo?
) {

    /**
     * Create a session.
     * Backend: POST /v1/sessions
     * Returns only session_id.
     */
    suspend fun getSessionId(
    ): String {
        // Sends an empty JSON object, which serializes to "{}" as the POST body.
        val json = request(
            "v1", "sessions",
            method = "POST",
            body =  JsonObject(mutableMapOf()))
        return json.getString("session_id") ?: throw AssertionError("unreachable")
    }


    private suspend fun request(
        vararg segments: String,
        method: String,
        body: JsonObject?
    ): JsonObject {
        val uri = endpoints.buildUrl(*segments).toUri()
        // When there is no token, the call fails with a 401 before any network request is made.
        val token = tokenProvider() ?: throw HttpException(statusCode = 401)
        val headers = mapOf(
            "Authorization" to "Bearer ${token.accessToken}",
            "Accept" to "application/json"
        )
        // A null body, as in listSessions, sends no body at all.
        val bodyString = body?.toString()
        val request = HttpRequest(
            uri = uri,
            method = method,
            headers = headers,
            body = bodyString?.toByteArray()
        )
        val response = endpoints.execute(request)
        // Any other status, for example 404 or 302, raises an HttpException carrying both the
        // status and the response body.
        if (response.statusCode !in 200..299) {
            throw HttpException(statusCode = response.statusCode, body = response.body)
        }
        // An empty response body yields an empty object, so POST calls that return no content
        // still succeed.
        if (response.body.isEmpty()) return JsonObject(emptyMap())
        // A body that parses to anything other than an object, such as an array, fails this cast
        // with a ClassCastException.
        return response.body.parseJson() as JsonObject
    }

    /**
     * Send a decision to an approval.
     * Backend: POST /v1/approvals/{approvalId}/decision
     * Body: {"kind": "..."}
     */
    suspend fun sendDecision(approvalId: String, decision: ApprovalDecision) {
        // The parsed response is discarded, so success is judged only by the 2xx status check.
        request(
            "v1", "approvals", approvalId, "decision",
            method = "POST",
            body =  buildJsonObject {
                put("kind", decision.kind)
            })
    }


    /**
     * Detach a session from a node.
     * Backend: POST /v1/sessions/{sessionId}/detach
     * Body: {"node_id":"..."}
     */
    suspend fun detachSession(sessionId: String, nodeId: String) {
        request(
            "v1", "sessions", sessionId, "detach",
            method = "POST",
            body =  buildJsonObject {
                put("node_id", nodeId)
            })
    }



    /**
     * Stream session events.
     * Backend: GET /v1/sessions/{sessionId}/events/stream?after={cursor} (server-sent events)
     */
    fun streamSession(sessionId: String, cursor: Long): Flow<StreamEvent> = channelFlow {
        RequestCoroutine(3, null, this@SessionApi, cursor, sessionId).invoke(this)
    }

    /**
     * List sessions.
     * Backend: GET /v1/sessions
     * Returns only session_id list.
     */
    suspend fun listSessions(): List<String> {
        val json = request("v1", "sessions", method = "GET", body =  null)
        // A missing "sessions" field, or one that is not an array, ends the call with an
        // AssertionError.
        val sessions = json["sessions"] as? JsonArray
            ?: throw AssertionError("unreachable")
        // Each element must be a JSON object, because the jsonObject accessor throws
        // IllegalArgumentException for any other kind of element.
        return sessions.map { element ->
            element.jsonObject.getString("session_id")
                ?: throw AssertionError("unreachable")
        }
    }

    /**
     * Send a message to a session.
     * Backend: POST /v1/sessions/{sessionId}/messages
     * Body: {"text":"..."}
     */
    suspend fun sendMessage(sessionId: String, text: String) {
        request(
            "v1", "sessions", sessionId, "messages",
            method = "POST",
            body =  buildJsonObject {
                put("text", text)
            })
    }
}
