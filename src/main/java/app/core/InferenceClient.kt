/*
 * Sends authenticated requests to an inference service and turns every outcome into either a
 * result or a ClientException carrying a FailureKind. The streaming methods build a JSON payload
 * and pass a handler that shares Holder objects and buffers with this method. They read those
 * holders only after sendRequest returns, to decide whether the stream finished properly. Every
 * public method rethrows cancellation and ClientException unchanged, maps AuthException to SIGN_IN
 * or INCOMPLETE, and folds any other exception into INCOMPLETE. sendRequest owns the bearer token,
 * checks session readiness before and after each attempt, and retries once after a refreshed
 * token.
 */
package app.core

import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref.IntRef
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

// Client for the inference API: streamed chat completions and responses, and model listing.
class InferenceClient(sb: SessionManager) {
  private val settings = sb.config.settings
  @JvmField internal val authSession = sb.authSession
  private val replyRoute = InferenceGateway(sb.config)::inferenceReply

  // The stream handlers check on every event that the account is still signed in.
  @JvmField val session: TokenProvider = sb

  companion object {
    /**
     * Matched against an error's "code" or "type" here and against the decoded response body in
     * sendRequest; a hit in either place means BALANCE.
     */
    val balanceErrorCodes = setOf(
      "insufficient_balance",
      "insufficient_quota",
      "credit_balance_too_low",
      "insufficient_credit",
      "low_balance",
    )

    /**
     * Example: {"code":"low_balance"} gives BALANCE, while a non-object, missing fields or an
     * unlisted code gives INCOMPLETE; it returns the exception rather than throwing it.
     */
    fun mapBalanceError(error: JsonElement?): ClientException {
      val obj = error as? JsonObject
      val code = obj?.let { stringField("code", it) }
      val type = obj?.let { stringField("type", it) }
      val kind = if (code in balanceErrorCodes || type in balanceErrorCodes) FailureKind.BALANCE
      else FailureKind.INCOMPLETE
      return ClientException(kind)
    }

    /** A stream's error object as the exception the call ends with. */
    @JvmStatic
    fun apiError(error: JsonElement?): ClientException = mapBalanceError(error)
  }

  /**
   * Streams with no tools, a system prompt first among the messages, and returns only the finish
   * reason, so the text reaches the caller only through onToken.
   */
  suspend fun chatCompletion(
    model: String,
    messages: List<ChatMessageConverter>,
    systemPrompt: String?,
    onToken: TokenListener?,
  ): String =
    streamChatCompletions(model, listOfNotNull(systemPrompt?.let {
      ChatMessageConverter(ChatMessage(null, "system", it, emptyList<Any?>(), null, null, emptyList<Any?>()), 0)
    }) + messages, emptyList(), null, onToken).finishReason

  suspend fun streamChatCompletions(
    model: String,
    messages: List<ChatMessageConverter>,
    tools: List<ToolDefinition>,
    reasoningEffort: String?,
    onToken: ((String) -> Unit)?,
  ): ChatResult {
    try {
      // A failed require throws IllegalArgumentException, which the final catch turns into
      // INCOMPLETE, so bad arguments never escape as their own type.
      require(model.isNotBlank() && model.length <= 256 && messages.isNotEmpty())
      val payload = buildJsonObject {
        put("model", model)
        put("messages", JsonArray(messages.map { it.toJson() }))
        // The tools and tool_choice keys are sent only when tools is non-empty, and each tool is
        // wrapped as {"type":"function","function":...}.
        if (tools.isNotEmpty()) {
          put("tools", JsonArray(tools.map { tool ->
            buildJsonObject {
              put("type", "function")
              put("function", tool.toJson())
            }
          }))
          put("tool_choice", "auto")
        }
        // A null or whitespace-only effort is left out entirely.
        reasoningEffort?.trim()?.takeIf(String::isNotEmpty)?.let { put("reasoning_effort", it) }
        put("stream", true)
      }
      // ChatStreamHandler fills these while the stream runs: text into buffer, partial tool calls
      // into calls keyed by string, plus the finish reason, completion flag and counter.
      val buffer = StringBuilder()
      val calls = LinkedHashMap<Int, ToolCallEntry>()
      val finish = Box<String?>()
      val complete = Flag()
      val counter = IntRef()
      val handler = ChatStreamHandler(
        coroutineContext, this, complete, finish, counter, buffer, onToken, calls,
      )
      sendRequest("/v1/chat/completions", payload.toString().toByteArray(), handler)
      // A stream that ended without a completion signal or a finish reason fails here and surfaces
      // as INCOMPLETE.
      require(complete.value)
      val reason = requireNotNull(finish.value)
      return ChatResult(
        finishReason = reason,
        content = buffer.toString(),
        toolCalls = calls.entries.sortedBy { it.key }.mapIndexedNotNull { index, entry ->
          val call = entry.value
          if (call.name.isBlank()) null else ToolCallWire(
            id = call.id.ifBlank { "call_$index" },
            name = call.name,
            arguments = call.arguments.toString().ifBlank { "{}" },
          )
        },
      )
    } catch (e: CancellationException) {
      throw e
    } catch (e: ClientException) {
      throw e
    } catch (e: AuthException) {
      throw ClientException(
        if (e.errorType == ErrorCode2.SIGN_IN_REQUIRED) FailureKind.SIGN_IN
        else FailureKind.INCOMPLETE,
      )
    } catch (e: ActionRequiredException) {
      throw ClientException(FailureKind.SIGN_IN)
    } catch (e: Exception) {
      throw ClientException(FailureKind.INCOMPLETE)
    }
  }

  suspend fun streamResponses(
    model: String,
    input: List<ChatMessageConverter>,
    instructions: String?,
    reasoningEffort: String?,
    onToken: ((String) -> Unit)?,
  ): String {
    try {
      require(model.isNotBlank() && model.length <= 256 && input.isNotEmpty())
      val payload = buildJsonObject {
        put("model", model)
        // Instructions are sent only when non-blank.
        if (!instructions.isNullOrBlank()) put("instructions", instructions)
        // The trimmed effort is sent twice, once nested as reasoning.effort and once as the
        // top-level reasoning_effort.
        reasoningEffort?.trim()?.takeIf(String::isNotEmpty)?.let {
          put("reasoning", buildJsonObject { put("effort", it) })
        }
        put("input", JsonArray(input.map { it.toJson() }))
        reasoningEffort?.trim()?.takeIf(String::isNotEmpty)?.let { put("reasoning_effort", it) }
        put("stream", true)
      }
      val finish = Box<String?>()
      val complete = Flag()
      val counter = IntRef()
      val handler = ResponsesContinuation(coroutineContext, this, complete, counter, onToken, finish)
      sendRequest("/v1/responses", payload.toString().toByteArray(), handler)
      // Either signal is enough. A completed stream with no finish reason reports "stop".
      require(complete.value || finish.value != null)
      return finish.value ?: "stop"
    } catch (e: CancellationException) {
      throw e
    } catch (e: ClientException) {
      throw e
    } catch (e: AuthException) {
      throw ClientException(
        if (e.errorType == ErrorCode2.SIGN_IN_REQUIRED) FailureKind.SIGN_IN
        else FailureKind.INCOMPLETE,
      )
    } catch (e: Exception) {
      throw ClientException(FailureKind.INCOMPLETE)
    }
  }

  suspend fun requestDistinctItems(path: String): List<ModelEntry> {
    try {
      val response = sendRequest(path, null, null)
      // Strict UTF-8 decoding means an invalid byte sequence throws, and that ends up as
      // INCOMPLETE.
      val element = Json.parseToJsonElement(response.body.decodeToString(throwOnInvalidSequence = true))
      // A bare array is treated as the "data" field of an object.
      val root = when (element) {
        is JsonArray -> JsonObject(mapOf("data" to element))
        is JsonObject -> element
        else -> throw ClientException(FailureKind.INCOMPLETE)
      }
      val items = ModelParser.parse(root).items
      val seen = HashSet<String>()
      // The first entry for each id is kept and the original order is preserved.
      return items.filter { seen.add(it.id) }
    } catch (e: CancellationException) {
      throw e
    } catch (e: ClientException) {
      throw e
    } catch (e: AuthException) {
      throw ClientException(
        if (e.errorType == ErrorCode2.SIGN_IN_REQUIRED) FailureKind.SIGN_IN
        else FailureKind.INCOMPLETE,
      )
    } catch (e: Exception) {
      throw ClientException(FailureKind.INCOMPLETE)
    }
  }

  suspend fun listModelIds(): List<String> {
    try {
      val response = sendRequest("/v1/models", null, null)
      val data = Json.parseToJsonElement(response.body.decodeToString(throwOnInvalidSequence = true))
        .jsonObject.getValue("data").jsonArray
      return data.mapNotNull { entry ->
        val obj = entry.jsonObject
        // A missing supported_protocols counts as supported. A present one must be an array
        // containing "chat_completions", so a string value rejects the entry.
        val protocolsOk = obj["supported_protocols"]?.let {
          it is JsonArray && it.any { e -> e == JsonPrimitive("chat_completions") }
        } ?: true
        val id = stringField("id", obj)
        // The id must be non-blank, at most 256 chars and free of control characters. The entry
        // must not be marked unavailable, catalog_only or disabled, and visible and available must
        // not be literal false.
        val ok = id?.let {
          protocolsOk && it.isNotBlank() && it.length <= 256 && it.none(Char::isISOControl) &&
            stringField("availability", obj) !in
            setOf("unavailable", "catalog_only", "disabled") &&
            obj["visible"] != JsonPrimitive(false) &&
            obj["available"] != JsonPrimitive(false)
        } ?: false
        if (id != null && ok) id else null
      }.distinct()
    } catch (e: CancellationException) {
      throw e
    } catch (e: ClientException) {
      throw e
    } catch (e: AuthException) {
      throw ClientException(
        if (e.errorType == ErrorCode2.SIGN_IN_REQUIRED) FailureKind.SIGN_IN
        else FailureKind.INCOMPLETE,
      )
    } catch (e: Exception) {
      throw ClientException(FailureKind.INCOMPLETE)
    }
  }

  /**
   * An empty first catalogue, or any ClientException except SIGN_IN or BALANCE, falls back to
   * /v1/models; those two kinds are rethrown because a second endpoint would fail the same way.
   */
  suspend fun listModels(): List<ModelEntry> {
    try {
      val ranked = requestDistinctItems("/api/client/models")
      if (ranked.isNotEmpty()) return ranked
    } catch (error: ClientException) {
      if (error.kind == FailureKind.SIGN_IN || error.kind == FailureKind.BALANCE) throw error
    }
    return requestDistinctItems("/v1/models")
  }

  suspend fun sendRequest(
    path: String,
    body: ByteArray?,
    stream: ((String, String) -> Any?)?,
  ): HttpResponse {
    // The token is read once and replaced only by a refresh after a first 401.
    var token = authSession.getToken()
    // A 401 on the first attempt refreshes the token and retries once.
    repeat(2) { attempt ->
      if (!authSession.isReady()) throw ClientException(FailureKind.SIGN_IN)
      val result = replyRoute(
        HttpRequest(
          uri = settings.endpoint(path),
          method = if (body == null) "GET" else "POST",
          headers = buildMap<String, String> {
            put("Authorization", "Bearer ${token.value}")
            // A stream callback selects the event-stream Accept header, a 256 KiB cap instead of 2
            // MiB, and a 45 s connect timeout instead of 12 s.
            put("Accept", if (stream == null) "application/json" else "text/event-stream")
            body?.let { put("Content-Type", "application/json") }
          },
          body = body,
          maxResponseBytes = if (stream != null) 256 * 1024 else 2 * 1024 * 1024,
          connectTimeoutMillis = if (stream != null) 45_000 else 12_000,
          timeoutMillis = 10_000,
          beforeSend = { authSession.isReady() },
        ),
        stream,
      )
      // Cancellation and readiness are checked again after the reply, so a sign-out during the
      // request becomes SIGN_IN even when the status is 200.
      coroutineContext.ensureActive()
      if (!authSession.isReady()) throw ClientException(FailureKind.SIGN_IN)
      if (result.status == 200) return result
      // Only a first-attempt 401 continues to the refresh. A second 401 means SIGN_IN; 402 or a
      // balance code in the body means BALANCE; 400, 403, 404 or 422 means MODEL; anything else,
      // such as a first-attempt 500, throws INCOMPLETE without retrying.
      if (result.status != 401 || attempt != 0) throw when {
        result.status == 401 -> ClientException(FailureKind.SIGN_IN)
        result.status == 402 ||
          parseErrorCode(result.body) in balanceErrorCodes ->
          ClientException(FailureKind.BALANCE)
        result.status in setOf(400, 403, 404, 422) -> ClientException(FailureKind.MODEL)
        else -> ClientException(FailureKind.INCOMPLETE)
      }
      token = authSession.refreshToken(token)
    }
    // Attempt 1 always returns or throws, so the loop never falls through to this line.
    error("Unreachable")
  }
}
