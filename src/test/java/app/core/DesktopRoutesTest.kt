package app.core

import android.app.Activity
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The desktop routes show the first commit's own bodies over a desktop manager's state: the home
// screen a row per desktop (DesktopStatusComposable kind 0), a conversation its task's details
// (kind 1) once its header pill is tapped and its footer (ConversationFooter): the follow-up composer (ComposerBar) while the task
// runs, the finished caption once a workspace run has ended, and the question a task waits on.
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the whole screen is placed in view and taps reach every part of it.
@Config(application = android.app.Application::class, qualifiers = "w360dp-h1600dp")
class DesktopRoutesTest {
    private val noServer = object : DataSource {
        override suspend fun emitAll(transfer: RemoteTransfer?): Any? = error("no server")
        override fun collectWithKey(key: String?, service: AssistantService?, continuation: Continuation3?): Any? = error("no server")
        override suspend fun fetchByKey(key: String?): DeviceRefresh = error("no server")
        override suspend fun clearAll(): DeviceListResult = error("no server")
        override fun removeByKey(key: String?, continuation: Continuation3?): Any? = error("no server")
        override suspend fun getByKey(key: String?): RemoteCommand = error("no server")
        override suspend fun updateByKey(key: String?, snapshot: CommandSnapshot?): RemoteCommand = error("no server")
    }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun stop() = scope.cancel()

    // A desktop manager whose one desktop, Studio, runs the task in workspace Docs, which may wait
    // on a question.
    private fun manager(taskId: String, status: TerminalState, asking: Boolean = false): CommandManager {
        val storage = StateHolder2(activity)
        val manager = CommandManager("app", DelegatingRepository(noServer, Dispatchers.Unconfined), LocalStore(storage), SourceLoader(storage),
            scope, Clock.SYSTEM, Limits(), GatewayClient(0), Dispatchers.Unconfined, emptyList(), false, Retrier {})
        val messages = listOf(RemoteMessage("m-1", MessageRole.USER, "Please fix it", "t1", 0L))
        val task = RemoteTask(taskId, "w1", "Fix the build", status, "", 0L, "t1", "", emptyList<Any?>(), messages, false, "m1",
            null, null, null)
        val question = RemoteDecision("q-1", taskId, "t1", "", DecisionKind.QUESTION, "Pick a branch", "main or dev?", true, emptyList<Any?>())
        val device = DeviceInfo("d1", "Studio", null, true, true, 0L, listOf(Entry("w1", "Docs")), listOf(task),
            if (asking) listOf(question) else emptyList(),
            listOf(RemoteHostModel("m1", "Model One", null, true)), emptyList(), ModelSelection("m1"), emptyList(), emptyList(), null)
        manager.state.value = DesktopsState(listOf(device), 0, 0, true, false, null, null, 0L, emptyMap<Any?, Any?>(), emptyMap<Any?, Any?>(),
            null, emptyMap<Any?, Any?>(), 0, emptyMap<Any?, Any?>(), emptyMap<Any?, Any?>())
        return manager
    }

    // The submissions that a desktop manager stored are there again in the next one over the same storage.
    @Test
    fun storedSubmissionsComeBack() {
        val storage = StateHolder2(activity)
        val request = RoomRequest("app", "d1", "w1", null)
        val keys = listOf(PromptKey(request), PromptKey(request.copy(subId = "r-1")), Key2("d1", "r-1"), DecisionKey("d1", "q-1"))
        for (key in keys) SourceLoader(storage).save(Boundary("d1", CommandSnapshots.prompt(request, "Fix it", emptyList(), null, null), 0L), "app", key.storageKey())
        val next = CommandManager("app", DelegatingRepository(noServer, Dispatchers.Unconfined), LocalStore(storage), SourceLoader(storage),
            scope, Clock.SYSTEM, Limits(), GatewayClient(0), Dispatchers.Unconfined, null, false, Retrier {})
        assertEquals(keys.toSet(), next.state.value.submissions.keys)
    }

    private fun show(content: (Composer) -> Unit): ViewConfig {
        val view = ComposeView(activity)
        view.setContent { c: Any?, _: Any? ->
            AppTheme2.ApplyTheme(false, ContentBlock(1, { c2: Any?, _: Any? -> content(c2 as Composer) }, false), c as Composer, 0)
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return view.owner
    }

    private fun conversation(taskId: String, status: TerminalState, asking: Boolean = false) =
        show { RouteScreens.ConversationScreen(manager(taskId, status, asking), null, "d1", taskId, null, null, it, 0) }

    @Test
    fun conversationShowsTheTaskDetailsAndItsFooter() {
        val running = conversation("r-1", TerminalState.RUNNING)
        // The header pill shows the task's details.
        running.tap(running.findByTag("conversation.header.pill"))
        shadowOf(Looper.getMainLooper()).idle()
        val texts = running.allText()
        assertTrue(texts.toString(), texts.containsAll(listOf("Fix the build", "Studio", "Docs", "Model One", "Sync")))
        assertNotNull(running.findByText("Ask a follow-up"))
        assertTrue(conversation("ws-1", TerminalState.COMPLETED).allText().contains("The run has finished."))
        val waiting = conversation("r-2", TerminalState.WAITING, asking = true)
        assertTrue(waiting.allText().toString(), waiting.allText().containsAll(listOf("Waiting for your answer", "Pick a branch", "main or dev?")))
        assertNotNull(waiting.findByTag("conversation.showDecision"))
    }

    @Test
    fun homeShowsADesktopRowThatOpensTheDesktop() {
        val opened = ArrayList<Any?>()
        val home = show {
            LoadingHelper.placeholder(null, manager("r-1", TerminalState.RUNNING), false, null, ob1 { opened.add(it) }, sb1 { _, _ -> null },
                db1 { null }, db1 { null }, db1 { null }, it, 0)
        }
        assertTrue(home.allText().toString(), home.allText().containsAll(listOf("Studio", "Docs · Model One")))
        home.tap(home.findByTag("assistant.desktop.open"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("d1"), opened)
    }
}
