package com.torderel.app

import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The home screen's chat from the signed-in start: the account's model catalogue fills the model
// chip's sheet, a picked model is the one a sent prompt goes to (the chip names it), and the streamed reply
// shows (it has a height).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class AssistantChatFromStartTest : FromStart() {
    private val completions = CopyOnWriteArrayList<String>()

    @Test
    fun pickedModelAnswersASentPrompt() {
        serve { _, path, sent ->
            if (path == "/v1/chat/completions") completions.add(sent)
            when (path) {
                "/api/client/me" -> """{"user":{"id":"u1","display_name":"Ann","email":"ann@example.org"},"device_id":"dev1"}"""
                "/v2/models" -> """{"models":[{"id":"m-fast","name":"Fast"}]}"""
                "/v1/chat/completions" -> """data: {"choices":[{"index":0,"delta":{"content":"Hello "}}]}""" + "\n\n" +
                    """data: {"choices":[{"index":0,"delta":{"content":"Ann"},"finish_reason":"stop"}]}""" + "\n\ndata: [DONE]\n\n"
                else -> null
            }
        }
        startSignedIn()
        awaitText("What can I help with?")

        tap("ai.model.picker")
        awaitText("Fast")
        owner.tap(owner.findByText("Fast"))
        // The sheet closes, and the model chip names the picked model.
        await("the chip's name") { owner.findByTag("home.model.manage") == null && owner.findByText("Fast") != null }
        type("ai.composer", "Say hello")
        tap("ai.send")
        awaitText("Hello Ann")
        assertTrue("the reply is laid out with no height", owner.findByText("Hello Ann")!!.height > 0)
        assertTrue(completions.toString(), completions.single().startsWith("""{"model":"m-fast","messages":[{"role":"user","content":"Say hello"}"""))
    }
}
