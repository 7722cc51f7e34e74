package app.core

import android.app.Activity
import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The home screen's assistant composer (AiComposerBar over a chat session): typed text becomes the
// session's draft, and the send button sends it as a turn, after which the button stops the turn.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AssistantComposerTest {
    @Test
    fun typedDraftIsSentAsATurn() {
        // The turn's fetch is queued on a dispatcher that never runs it, so the turn stays running.
        val session = ChatSession(null, null, CoroutineScope(SupervisorJob()), Executor { }.asCoroutineDispatcher(),
            null, null, null, null, null, object : EnabledGate { override fun invoke() = true })
        val shell = DevSession(null)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent({ c: Any?, _: Any? ->
            AppTheme2.ApplyTheme(false, ContentBlock(1, { c2: Any?, _: Any? ->
                LoadingHelper.assistantComposer(session, shell, c2 as Composer)
            }, false), c as Composer, 0)
        })
        activity.setContentView(view)
        val owner = view.owner
        fun settle() {
            shadowOf(Looper.getMainLooper()).idle()
            owner.layoutNow()
        }
        settle()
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
}
