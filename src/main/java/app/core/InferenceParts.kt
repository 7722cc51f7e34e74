/*
 * What the service clients (inference, model catalogue, compute) work with. They are built around
 * the account manager (AppServices is AppContext): its environment is the AuthConfig, whose
 * settings and endpoints are the account server's AccountKey. Also a chat message's wire form, the
 * stream handlers of the two inference endpoints and the gateway that sends their requests.
 */
package app.core

import java.net.URI
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject

val ServerSettings.endpoints: AccountKey get() = server

val AuthConfig.settings: AccountKey get() = app

val AccountKey.apiOrigin: URI get() = origin

fun AccountKey.resolveUrl(path: String): URI = resolve(path)

fun AccountKey.endpoint(path: String): URI = resolve(path)

typealias ToolCallEntry = PartialToolCall

/** One chat message in the request's wire form. */
fun ChatMessageConverter.toJson(): JsonObject = buildJsonObject { transform(this) }

/** The handler of a streamed chat completion: ChatStreamParser in its stream mode. */
fun ChatStreamHandler(
    context: CoroutineContext,
    client: InferenceClient,
    complete: Flag,
    finish: Box<String?>,
    counter: IntRef,
    buffer: StringBuilder,
    onToken: ((String) -> Unit)?,
    calls: LinkedHashMap<Int, ToolCallEntry>,
): ChatStreamParser = ChatStreamParser(context, client, complete, finish, counter, buffer, Transform { onToken?.invoke(it as String) }, calls)

/**
 * The handler of a streamed response: each text delta goes to onToken (at most 64 Ki characters
 * in all), an incomplete response records its reason, a completed one sets complete, and an error
 * or failed response ends the call. Nothing may follow the end.
 */
class ResponsesContinuation(
    val context: CoroutineContext,
    val client: InferenceClient,
    val complete: Flag,
    val counter: IntRef,
    val onToken: ((String) -> Unit)?,
    val finish: Box<String?>,
) : (String, String) -> Unit {
    override fun invoke(event: String, data: String) {
        context.ensureActive()
        if (!client.session.isSignedIn()) throw ClientException(FailureKind.SIGN_IN)
        require(!complete.value && finish.value == null)
        val chunk = Json.parseToJsonElement(data).jsonObject
        val type = if (event != "message") event else jsonString("type", chunk)
        val response = chunk["response"] as? JsonObject
        when (type) {
            "error" -> throw InferenceClient.apiError(chunk["error"] ?: chunk)
            "response.failed" -> throw InferenceClient.apiError(response?.get("error"))
            "response.output_text.delta" -> {
                val delta = requireNotNull(jsonString("delta", chunk))
                counter.element += delta.length
                require(counter.element <= 65536)
                if (delta.isNotEmpty()) onToken?.invoke(delta)
            }
            "response.incomplete" -> {
                val details = response?.get("incomplete_details") as? JsonObject
                finish.value = details?.let { jsonString("reason", it) } ?: "incomplete"
            }
            "response.completed" -> complete.value = true
        }
    }
}

/** Sends the inference client's requests through the account server's HTTP client. */
class InferenceGateway(private val config: AuthConfig) {
    suspend fun inferenceReply(request: HttpRequest, stream: ((String, String) -> Any?)?): HttpResponse =
        config.service.sendAsync(request, stream?.let { handler -> Transform { (it as EventStream).collect(handler) } }, RequestDefaults, false) as HttpResponse
}
