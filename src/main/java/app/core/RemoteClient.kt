/*
 * The remote desktops' server, as CommandManager reaches it through DataSource: the account's
 * desktops (CallSuspendLambda's body 6), one desktop, one command, a command or a transfer
 * posted to a desktop (TaskContinuation's steps), and a task's deliverable (DeliverableFetch). Paths are relative to the client API's desktop
 * root. Every call carries the account's bearer token and, after a first 401, is sent once more
 * with a token refreshed through session.submit (body 7). A status outside 2xx becomes a
 * RequestException with the status, its ErrorKind and the server's error code; no answer, or an
 * answer that does not read, becomes one of kind NO_ANSWER.
 */
package app.core

import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull

/** TaskContinuation's name for the client. */
typealias DeviceApiClient = RemoteClient

/** What the server answers to a posted transfer: the transfer, its desktop and its reference. */
data class TransferReceipt(
    @JvmField val transferId: String,
    @JvmField val deviceId: String,
    @JvmField val reference: String,
)

class RemoteClient(services: AppContext) : DataSource {
    private val endpoints: AccountKey = services.environment.endpoints
    private val transport: ApiInterceptor = services.httpClient

    /** The account session: its tokens, and submit(token), which refreshes a refused one. */
    @JvmField val session: AppContext = services.authSession()

    /**
     * Sends one request and answers its response when the status is 2xx. A body makes it a POST
     * unless [method] says otherwise.
     */
    suspend fun request(
        path: String,
        body: ByteArray? = null,
        maxBytes: Int = 1_048_576,
        method: String = if (body == null) "GET" else "POST",
        timeoutMillis: Int = if (body == null) 20_000 else 25_000,
    ): HttpResponse {
        var token = try {
            session.getValidToken()
        } catch (e: AccountException) {
            throw RequestException("Sign-in required", 401, ErrorKind.SIGN_IN, null)
        }
        var attempt = 0
        while (true) {
            if (!session.isSignedIn()) throw RequestException("Sign-in required", 401, ErrorKind.SIGN_IN, null)
            val headers = buildMap {
                put("Authorization", "Bearer ${token.value}")
                put("Accept", "application/json")
                if (body != null) put("Content-Type", "application/json")
            }
            val response = try {
                transport.callSuspending(
                    HttpRequest(endpoints.resolve(ROOT + path), method, headers, body, maxBytes, timeoutMillis, { session.isSignedIn() }),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: TransportException) {
                throw RequestException(e.message ?: "No answer", 0, ErrorKind.NO_ANSWER, null)
            }
            if (response.status == 401 && attempt == 0) {
                token = try {
                    session.getToken(token)
                } catch (e: AccountException) {
                    throw RequestException("Sign-in required", 401, ErrorKind.SIGN_IN, null)
                }
                attempt++
                continue
            }
            if (response.status !in 200..299) throw failure(response)
            return response
        }
    }

    /** The bytes of a task's deliverable, at most 10 MiB, the largest size that a task lists (DeliverableFetch). */
    suspend fun deliverable(deviceId: String, taskId: String, fieldId: String): ByteArray =
        get("devices/" + encode(deviceId) + "/tasks/" + encode(taskId) + "/deliverables/" + encode(fieldId), 10_485_760).body

    /** A GET of [path] (ApiRequestContinuation's default step). */
    suspend fun get(path: String, maxBytes: Int): HttpResponse = request(path, null, maxBytes)

    /** Posts [body] to [path] (TaskContinuation's command and transfer steps). */
    suspend fun postBytes(path: String, body: ByteArray, maxBytes: Int): HttpResponse = request(path, body, maxBytes)

    /** The command of a 2xx answer; a body that does not read as one is invalid. */
    fun parseCommandResponse(response: HttpResponse): RemoteCommand = readBody(response) { parseCommand(it) }

    fun parseTransferResponse(response: HttpResponse): TransferReceipt = readBody(response) {
        TransferReceipt(
            CollapsedMessages.requireString(1, 128, 1, it, "transferId"),
            CollapsedMessages.requireString(1, 128, 1, it, "deviceId"),
            CollapsedMessages.requireString(1, 256, 1, it, "reference"),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun clearAll(): DeviceListResult =
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            CallSuspendLambda(this, null, 6).transform(continuation)
        } as DeviceListResult

    override suspend fun fetchByKey(key: String): DeviceRefresh {
        return readBody(get("devices/" + encode(key), 1_048_576)) { json ->
            val device = parseDeviceState(json["device"] as? JsonObject ?: throwInvalidResponse())
            if (device.id != key) throwInvalidResponse()
            DeviceRefresh(device, ErrorReporter.readField("serverTime", json))
        }
    }

    /** The command of that id, or null when the server no longer has it. */
    override suspend fun getByKey(key: String): RemoteCommand? {
        val response = try {
            get("commands/" + encode(key), 1_048_576)
        } catch (e: RequestException) {
            if (e.code == 404) return null
            throw e
        }
        return parseCommandResponse(response)
    }

    override suspend fun updateByKey(key: String, snapshot: CommandSnapshot): RemoteCommand =
        TaskContinuation(this, key, snapshot, 3).postCommand()

    // Nothing in the app reaches these three through the desktop client: the first commit holds
    // no call of them and the server routes they would use are unknown.
    override suspend fun emitAll(transfer: RemoteTransfer): Any? =
        throw UnsupportedOperationException("transfers are posted through postTransfer")

    override fun collectWithKey(key: String, service: AssistantService, continuation: Continuation3): Any? =
        throw UnsupportedOperationException("no desktop route")

    override fun removeByKey(key: String, continuation: Continuation3): Any? =
        throw UnsupportedOperationException("no desktop route")

    private inline fun <T> readBody(response: HttpResponse, read: (JsonObject) -> T): T =
        try {
            read(WebFeature.decodeJsonObject(response.body))
        } catch (e: RequestException) {
            throw e
        } catch (e: Exception) {
            throwInvalidResponse()
        }

    companion object {
        private const val ROOT = "/api/client/desktops/"

        /** [request] in its compiled form; [mask] marks the arguments left at their defaults. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun requestWithDefaults(client: RemoteClient, path: String, body: ByteArray?, maxBytes: Int, continuation: Continuation<*>, mask: Int): Any? =
            (suspend {
                client.request(path, if (mask and 2 != 0) null else body, if (mask and 4 != 0) 1_048_576 else maxBytes)
            }).startCoroutineUninterceptedOrReturn(continuation as Continuation<HttpResponse>)

        /** One attempt of [method] on [path] with [token], in compiled form (ResumeContinuation). */
        @JvmStatic
        fun send(client: RemoteClient?, method: String?, path: String?, maxBytes: Int, timeoutMillis: Int, body: ByteArray?, token: TokenInfo?, continuation: Continuation<*>): Any? =
            sendWithRetry(client, method, path, maxBytes, timeoutMillis, body, token, continuation)

        /** [request] with its retry after a refused token, in compiled form (FetchContinuation4). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun sendWithRetry(client: RemoteClient?, method: String?, path: String?, maxBytes: Int, timeoutMillis: Int, body: ByteArray?, token: TokenInfo?, continuation: Continuation<*>): Any? =
            (suspend {
                client!!.request(path!!, body, maxBytes, method ?: if (body == null) "GET" else "POST", timeoutMillis)
            }).startCoroutineUninterceptedOrReturn(continuation as Continuation<HttpResponse>)

        /** An answer that is not what the request asked for. */
        @JvmStatic
        fun throwInvalidResponse(): Nothing = throw RequestException("Invalid response", 0, ErrorKind.NO_ANSWER, null)

        @JvmStatic
        fun rejectResponse(): Nothing = throwInvalidResponse()

        @JvmStatic
        fun mismatch(): Nothing = throwInvalidResponse()

        private fun encode(segment: String): String = URLEncoder.encode(segment, "UTF-8").replace("+", "%20")

        private fun failure(response: HttpResponse): RequestException {
            val reason = runCatching {
                val json = WebFeature.decodeJsonObject(response.body)
                WebFeature.optString("error", json) ?: (json["error"] as? JsonObject)?.let { WebFeature.optString("code", it) }
            }.getOrNull()
            val kind = when (response.status) {
                401 -> ErrorKind.SIGN_IN
                403 -> ErrorKind.FORBIDDEN
                404 -> ErrorKind.NOT_FOUND
                409 -> ErrorKind.CONFLICT
                429 -> ErrorKind.RATE_LIMITED
                in 400..499 -> ErrorKind.INVALID
                else -> ErrorKind.UNAVAILABLE
            }
            return RequestException("HTTP " + response.status, response.status, kind, reason)
        }

        private fun string(json: JsonObject, key: String): String? = (json[key] as? JsonPrimitive)?.contentOrNull

        private fun objects(json: JsonObject, key: String, max: Int, decoder: Transform): List<Any?> =
            if (json[key] == null) emptyList() else ErrorReporter.readList(json, key, max, false, MappingAdapter(4, decoder))

        /** One desktop of the server's list; its parts are read by DelayRequest's decoders. */
        @JvmStatic
        fun parseDeviceState(json: JsonObject): DeviceInfo {
            @Suppress("UNCHECKED_CAST")
            val entries = (json["entries"] as? JsonArray ?: JsonArray(emptyList())).map { element ->
                val entry = element as JsonObject
                Entry(
                    CollapsedMessages.requireString(1, 128, 1, entry, "id"),
                    ErrorReporter.stringOrEmpty(entry, "name", 160),
                    CollapsedMessages.requireString(1, 128, 1, entry, "requestId"),
                    ErrorReporter.stringOrEmpty(entry, "payload", 128),
                )
            }
            val details = json["details"] as? JsonObject
            return DeviceInfo(
                CollapsedMessages.requireString(1, 128, 1, json, "id"),
                CollapsedMessages.requireString(0, 160, 1, json, "name"),
                ErrorReporter.stringOrNull(json, "platform", 64),
                ErrorReporter.booleanOrNull("online", json) ?: false,
                ErrorReporter.booleanOrNull("enabled", json) ?: false,
                (json["lastSeenAt"] as? JsonPrimitive)?.longOrNull ?: 0L,
                objects(json, "workspaces", 64, DelayRequest(21)) as List<Entry>,
                objects(json, "tasks", 200, DelayRequest(22)) as List<RemoteTask>,
                objects(json, "decisions", 64, DelayRequest(23)) as List<RemoteDecision>,
                objects(json, "models", 64, DelayRequest(24)) as List<RemoteHostModel>,
                objects(json, "bots", 64, DelayRequest(25)) as List<RemoteHostBot>,
                string(json, "currentModel")?.let { ModelSelection(it) },
                entries,
                emptyList(),
                details?.let {
                    DeviceDetails(
                        string(it, "model"), string(it, "engine"), string(it, "version"), string(it, "label"),
                        (it["enabled"] as? JsonPrimitive)?.booleanOrNull, (it["visible"] as? JsonPrimitive)?.booleanOrNull,
                        string(it, "roleId"), string(it, "note"), (it["updatedAt"] as? JsonPrimitive)?.longOrNull,
                    )
                },
            )
        }

        /**
         * A command kept among the unconfirmed ones (SourceLoader): null when it can't be read or
         * is not the command of that request and device.
         */
        @JvmStatic
        fun parseTurnState(json: JsonElement, request: CommandSnapshot, deviceId: String): RemoteCommand? =
            runCatching { parseCommand(json as JsonObject) }.getOrNull()?.takeIf { it.matches(request, deviceId) }

        /** A command in the form parseCommand reads. */
        @JvmStatic
        fun serializeTurnState(command: RemoteCommand): JsonObject = buildJsonObject {
            put("id", command.id)
            put("deviceId", command.deviceId)
            command.action?.let { put("action", it.name) }
            put("workspaceId", command.workspaceId)
            put("prompt", command.prompt)
            put("threadId", command.threadId)
            put("turnId", command.turnId)
            put("decisionId", command.decisionId)
            put("digest", command.digest)
            put("decision", command.decision)
            put("answers", JsonObject((command.answers as Map<*, *>).entries.associate { (k, v) -> k.toString() to JsonPrimitive(v?.toString()) }))
            put("state", command.state.kind)
            put("createdAt", command.createdAt)
            put("expiresAt", command.expiresAt)
            command.dispatchedAt?.let { put("dispatchedAt", it) }
            command.result?.let { r -> put("result", buildJsonObject { put("taskId", r.taskId); put("turnId", r.turnId) }) }
            put("error", command.error)
            put("model", command.model)
            put("executor", command.executor)
            put("forgeSquad", command.forgeSquad)
            put("botPersonaId", command.botPersonaId)
            command.botWebSearch?.let { put("botWebSearch", it) }
            command.botToolsEnabled?.let { put("botToolsEnabled", it) }
            put("roleId", command.roleId)
            put("attachments", JsonArray(command.attachments.map { a ->
                a as ApprovalRule
                buildJsonObject { put("byteCount", a.byteCount); put("filename", a.fileName); put("mimeType", a.mimeType); put("dataBase64", a.dataBase64) }
            }))
        }

        /** A command as the server holds it. */
        @JvmStatic
        fun parseCommand(json: JsonObject): RemoteCommand {
            val actionName = string(json, "action")
            val stateName = CollapsedMessages.requireString(1, 32, 1, json, "state")
            val result = json["result"] as? JsonObject
            val answers = (json["answers"] as? JsonObject)?.mapValues { (it.value as JsonPrimitive).content } ?: emptyMap()
            return RemoteCommand(
                CollapsedMessages.requireString(1, 128, 1, json, "id"),
                CollapsedMessages.requireString(1, 128, 1, json, "deviceId"),
                actionName?.let { name -> CommandAction.values().firstOrNull { it.name.equals(name, ignoreCase = true) } },
                ErrorReporter.stringOrEmpty(json, "workspaceId", 128),
                ErrorReporter.stringOrEmpty(json, "prompt", 100_000),
                ErrorReporter.stringOrEmpty(json, "threadId", 128),
                ErrorReporter.stringOrEmpty(json, "turnId", 128),
                ErrorReporter.stringOrEmpty(json, "decisionId", 128),
                ErrorReporter.stringOrEmpty(json, "digest", 128),
                ErrorReporter.stringOrEmpty(json, "decision", 64),
                answers,
                CommandState.getEntries().firstOrNull { it.kind == stateName } ?: CommandState.UNKNOWN,
                ErrorReporter.getLong("createdAt", json),
                ErrorReporter.getLong("expiresAt", json),
                (json["dispatchedAt"] as? JsonPrimitive)?.longOrNull,
                result?.let { CommandResult(string(it, "taskId"), string(it, "turnId")) },
                ErrorReporter.stringOrEmpty(json, "error", 1000),
                string(json, "model"),
                string(json, "executor"),
                string(json, "forgeSquad"),
                string(json, "botPersonaId"),
                (json["botWebSearch"] as? JsonPrimitive)?.booleanOrNull,
                (json["botToolsEnabled"] as? JsonPrimitive)?.booleanOrNull,
                string(json, "roleId"),
                objects(json, "attachments", 8, DelayRequest(28)),
            )
        }
    }
}
