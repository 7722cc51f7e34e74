/*
 * The signed-in account's inbox from the chat apps bound to it: the messages that each app (its
 * platform) left, with the reply and the status of the job that the message started. It reads
 * the inbox and channel lists from the account's server with the account's token, and works only
 * while the account is signed in (isEnabled, which the screens also reach through account and
 * controller). parse checks a whole inbox payload; one bad message rejects it.
 */
package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class InboxRepository(@JvmField val session: SessionManager) {
    @JvmField val account: InboxRepository = this
    @JvmField val controller: InboxRepository = this
    // The requests go through the repository itself.
    @JvmField val client: InboxRepository = this
    // The inbox as last read.
    @JvmField val store = MutableStateFlow<List<InboxMessage>>(emptyList())

    fun isEnabled(): Boolean = session.isSignedIn()

    /** Sends a GET (or, with a body, a POST) to path with the account's token and parses the JSON reply. */
    suspend fun request(path: String, body: JsonObject?, parse: (JsonObject) -> Any?): Any? {
        val token = session.getValidToken()
        val headers = mapOf("Authorization" to "Bearer " + token.value, "Accept" to "application/json")
        val request = if (body == null) {
            HttpRequest(session.requestFactory.resolve(path), headers = headers)
        } else {
            HttpRequest(
                session.requestFactory.resolve(path), "POST", headers + ("Content-Type" to "application/json"),
                body.toString().encodeToByteArray(),
            )
        }
        val response = session.httpClient.execute(request)
        if (response.statusCode != 200) throw HttpException(response.statusCode)
        return parse(Json.parseToJsonElement(response.body.decodeToString()) as JsonObject)
    }

    /** Asks the server for a bind command for the chat app; the reply is checked into a BindCommandResult. */
    suspend fun load(app: Flow3): Any? {
        val now = System.currentTimeMillis()
        val body = JsonObject(mapOf("platform" to JsonPrimitive(app.platform)))
        return request("/api/im/bind", body) { BindCommandHandler(app, now).transform(it) }
    }

    @Suppress("UNCHECKED_CAST")
    fun parse(root: JsonObject): List<InboxMessage> {
        val messages = DispatchLambda(
            1, this, InboxRepository::class.java, "parse",
            "parse(Lkotlinx/serialization/json/JsonObject;)Ljava/util/List;", 0, 15,
        ).transform(root) as List<InboxMessage>
        store.value = messages
        return messages
    }

    /** Checks the code of a chat app's bind command. */
    class CodeValidator(private val pattern: Regex) {
        fun isValid(code: String): Boolean = pattern.matches(code)
    }

    companion object {
        // Bind codes are 6 to 64 letters, digits, '-' or '_'.
        @JvmField val codeValidator = CodeValidator(Regex("[A-Za-z0-9_-]{6,64}"))

        /** The string field name of json; any other value fails the requirement. */
        @JvmStatic
        fun readStringField(name: String, json: JsonObject): String {
            val value = json[name]
            require(value is JsonPrimitive && value.isString)
            return value.content
        }
    }
}

/** One inbox message: its id, the chat app's platform, the text and reply, and its job's status. */
data class InboxMessage(
    @JvmField val id: Long,
    @JvmField val platform: String,
    @JvmField val text: String,
    @JvmField val reply: String,
    @JvmField val status: JobStatus,
    @JvmField val createdAt: Long,
)
