package app.core

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A streamed chat completion from the signed-in account's server is parsed event by event into
// text deltas, merged tool-call fragments and the finish reason; a stream cut before its end fails.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [DirectoryFsyncLinux::class])
class InferenceStreamTest {
    private val streams = ArrayDeque<String>()
    private val seen = ArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/v1/chat/completions") { exchange ->
            seen.add(exchange.requestHeaders.getFirst("Authorization") + " " + exchange.requestBody.readBytes().decodeToString())
            val bytes = streams.removeFirst().toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/event-stream")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() {
        server.stop(0)
        java.security.Security.removeProvider("AndroidKeyStore")
    }

    private fun signedInClient(): InferenceClient {
        val manager = signedInManager(server.address.port)
        return InferenceClient(manager)
    }

    private fun data(json: String) = "data: $json\n\n"

    private val question = listOf(ChatMessageConverter(ChatMessage(null, "user", "hi", emptyList<Any?>(), null, null, emptyList<Any?>()), 0))

    @Test
    fun streamBecomesDeltasToolCallAndFinish() {
        streams.add(
            data("""{"choices":[{"index":0,"delta":{"content":"Hel"}}]}""") +
                data("""{"choices":[{"index":0,"delta":{"content":"lo","tool_calls":[{"index":0,"id":"call_","function":{"name":"look","arguments":"{\"q\":"}}]}}]}""") +
                data("""{"choices":[{"index":0,"delta":{"tool_calls":[{"index":0,"id":"7","function":{"arguments":"1}"}}]},"finish_reason":"tool_calls"}]}""") +
                data("[DONE]"),
        )
        streams.add(data("""{"choices":[{"index":0,"delta":{"content":"cut"}}]}"""))
        val client = signedInClient()
        val tokens = ArrayList<String>()

        val result = runBlocking { client.streamChatCompletions("model-a", question, emptyList(), null) { tokens.add(it) } }
        assertEquals(listOf("Hel", "lo"), tokens)
        assertEquals("Hello", result.content)
        assertEquals("tool_calls", result.finishReason)
        assertEquals(listOf(ToolCallWire("call_7", "look", "{\"q\":1}")), result.toolCalls)
        assertEquals(true, seen[0].startsWith("Bearer tok-1 {\"model\":\"model-a\""))

        try {
            runBlocking { client.streamChatCompletions("model-a", question, emptyList(), null, null) }
            fail("a stream without its end was accepted")
        } catch (e: ClientException) {
            assertEquals(FailureKind.INCOMPLETE, e.kind)
        }
    }

    // A chat completion's system prompt goes first among the messages, not as the reasoning effort.
    @Test
    fun systemPromptIsTheFirstMessage() {
        streams.add(data("""{"choices":[{"index":0,"delta":{"content":"ok"},"finish_reason":"stop"}]}""") + data("[DONE]"))
        assertEquals("stop", runBlocking { signedInClient().chatCompletion("model-a", question, "Be brief", null) })
        assertEquals(true, seen[0].contains("""{"model":"model-a","messages":[{"role":"system","content":"Be brief"},{"role":"user""""))
        assertEquals(false, seen[0].contains("reasoning_effort"))
    }
}
