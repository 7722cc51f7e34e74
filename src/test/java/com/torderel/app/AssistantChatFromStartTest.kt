package com.torderel.app

import android.os.Looper
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.core.AccountCredential
import app.core.AccountInfo2
import app.core.AccountKey
import app.core.ComposeView
import app.core.EncryptedCredentialStore
import app.core.MemoryKeyStore
import app.core.RefreshToken
import app.core.TokenInfo
import app.core.ViewConfig
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The home screen's chat from the signed-in start: the account's model catalogue fills the model
// chip's sheet, a picked model is the one a sent prompt goes to, and the streamed reply shows (it has a height).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class AssistantChatFromStartTest {
    private val completions = CopyOnWriteArrayList<String>()
    private lateinit var server: HttpServer
    private lateinit var owner: ViewConfig

    private fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
        owner.layoutNow()
    }

    private fun awaitText(text: String) {
        for (i in 0 until 200) {
            if (owner.findByText(text) != null) break
            Thread.sleep(50)
            settle()
        }
        assertNotNull(owner.allText().toString(), owner.findByText(text))
    }

    @After
    fun stop() {
        server.stop(0)
        java.security.Security.removeProvider("AndroidKeyStore")
    }

    @Test
    fun pickedModelAnswersASentPrompt() {
        // The account server's address is read once per run (AccountKey.DEFAULT): the server takes its port.
        ServerSocket(0).use { System.setProperty("torderel.server", "http://127.0.0.1:${it.localPort}") }
        server = HttpServer.create(InetSocketAddress(AccountKey.DEFAULT.baseUri.port), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                if (path == "/v1/chat/completions") completions.add(exchange.requestBody.readBytes().decodeToString())
                val body = when (path) {
                    "/api/client/me" -> """{"user":{"id":"u1","display_name":"Ann","email":"ann@example.org"},"device_id":"dev1"}"""
                    "/v2/models" -> """{"models":[{"id":"m-fast","name":"Fast"}]}"""
                    "/v1/chat/completions" -> """data: {"choices":[{"index":0,"delta":{"content":"Hello "}}]}""" + "\n\n" +
                        """data: {"choices":[{"index":0,"delta":{"content":"Ann"},"finish_reason":"stop"}]}""" + "\n\ndata: [DONE]\n\n"
                    else -> null
                }
                val bytes = body?.toByteArray() ?: ByteArray(0)
                exchange.responseHeaders.add("Connection", "close")
                if (path == "/v1/chat/completions") exchange.responseHeaders.add("Content-Type", "text/event-stream")
                exchange.sendResponseHeaders(if (body == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        MemoryKeyStore.install()
        EncryptedCredentialStore(RuntimeEnvironment.getApplication()).saveAccount(AccountCredential(AccountKey.DEFAULT,
            AccountInfo2("u1", "Ann", "ann@example.org"), TokenInfo("ad_at_0", Long.MAX_VALUE), RefreshToken("ad_rt_0"), "dev1", false))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        owner = (controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).owner
        awaitText("What can I help with?")

        owner.tap(owner.findByTag("ai.model.picker"))
        awaitText("Fast")
        owner.tap(owner.findByText("Fast"))
        awaitText("m-fast")
        owner.tap(owner.findByTag("ai.composer"))
        owner.onCreateInputConnection(EditorInfo()).commitText("Say hello", 1)
        settle()
        owner.tap(owner.findByTag("ai.send"))
        awaitText("Hello Ann")
        assertTrue("the reply is laid out with no height", owner.findByText("Hello Ann")!!.height > 0)
        assertTrue(completions.toString(), completions.single().startsWith("""{"model":"m-fast","messages":[{"role":"user","content":"Say hello"}"""))
        controller.pause().stop().destroy()
    }
}
