package app.core

import android.Manifest
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.view.inputmethod.EditorInfo
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.annotation.Config

// The home screen's assistant composer (AiComposerBar over a chat session): typed text becomes the
// session's draft and the send button sends it as a turn, after which the button stops the turn;
// the voice button dictates into the draft.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AssistantComposerTest {
    // The turn's fetch is queued on a dispatcher that never runs it, so a sent turn stays running.
    private val session = ChatSession(null, null, CoroutineScope(SupervisorJob()), Executor { }.asCoroutineDispatcher(),
        null, null, null, null, null, object : EnabledGate { override fun invoke() = true })
    private lateinit var owner: ViewConfig

    private fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
        owner.layoutNow()
    }

    private fun show() {
        val shell = DevSession(null)
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent({ c: Any?, _: Any? ->
            AppTheme2.ApplyTheme(false, ContentBlock(1, { c2: Any?, _: Any? ->
                LoadingHelper.assistantComposer(session, shell, c2 as Composer)
            }, false), c as Composer, 0)
        })
        activity.setContentView(view)
        owner = view.owner
        settle()
    }

    @Test
    fun typedDraftIsSentAsATurn() {
        show()
        assertNotNull(owner.findByText("Ask the assistant"))

        owner.tap(owner.findByTag("ai.composer"))
        owner.onCreateInputConnection(EditorInfo()).commitText("What is new?", 1)
        settle()
        assertEquals("What is new?", session.state.value.draft.draft)
        assertNull(owner.findByText("Ask the assistant"))

        owner.tap(owner.findByTag("ai.send"))
        settle()
        val chat = session.state.value
        assertEquals("", chat.draft.draft)
        val thread = chat.draft.threads[0] as ChatThread
        assertEquals("What is new?", (thread.turns[0] as ChatEntry).prompt)
        assertTrue(chat.isRunning())
        assertNotNull(owner.findByTag("ai.stop"))
    }

    // The sent turn is listed over the composer (AiTraceItem): its prompt's card and its running status.
    @Test
    fun sentTurnIsListed() {
        session.editDraft("Plan my week")
        show()
        owner.tap(owner.findByTag("ai.send"))
        settle()
        assertNotNull(owner.findByTag("ai.turns"))
        assertTrue(owner.findByTag("ai.turn.prompt")!!.semantics.text.contains("Plan my week"))
        assertNotNull(owner.findByText("Answering"))
    }

    @Test
    fun dictationGoesIntoTheDraft() {
        val pm = RuntimeEnvironment.getApplication().packageManager
        shadowOf(pm).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "org.example.speech"; name = "Recognizer" } })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        session.editDraft("Remind me")
        show()

        owner.tap(owner.findByTag("ai.voice"))
        settle()
        val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("to call Ann")) }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard)
        settle()
        assertEquals("Remind me to call Ann", session.state.value.draft.draft)
    }
}
