package app.core

import android.app.Activity
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The conversation route shows the first commit's own bodies: the task's details
// (DesktopStatusComposable) and its footer (ConversationFooter) with the follow-up composer
// (ComposerBar) while the task runs, or the finished caption once a workspace run has ended.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversationRouteTest {
    private val noServer = object : DataSource {
        override suspend fun emitAll(transfer: RemoteTransfer?): Any? = error("no server")
        override fun collectWithKey(key: String?, service: AssistantService?, continuation: Continuation3?): Any? = error("no server")
        override suspend fun fetchByKey(key: String?): DeviceRefresh = error("no server")
        override suspend fun clearAll(): DeviceListResult = error("no server")
        override fun removeByKey(key: String?, continuation: Continuation3?): Any? = error("no server")
        override suspend fun getByKey(key: String?): RemoteCommand = error("no server")
        override suspend fun updateByKey(key: String?, snapshot: CommandSnapshot?): RemoteCommand = error("no server")
    }

    private fun show(taskId: String, status: TerminalState): ViewConfig {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val storage = StateHolder2(activity)
        val manager = CommandManager("app", DelegatingRepository(noServer, Dispatchers.Unconfined), LocalStore(storage), SourceLoader(storage),
            scope, Clock.SYSTEM, Limits(), GatewayClient(0), Dispatchers.Unconfined, emptyList(), false, Retrier {})
        val task = RemoteTask(taskId, "w1", "Fix the build", status, "", 0L, "t1", "", emptyList<Any?>(), emptyList<Any?>(), false, "m1",
            null, null, null)
        val device = DeviceInfo("d1", "Studio", null, true, true, 0L, listOf(Entry("w1", "Docs")), listOf(task), emptyList(), emptyList(),
            emptyList(), null, emptyList(), emptyList(), null)
        manager.state.value = DesktopsState(listOf(device), 0, 0, true, false, null, null, 0L, emptyMap<Any?, Any?>(), emptyMap<Any?, Any?>(),
            null, emptyMap<Any?, Any?>(), 0, emptyMap<Any?, Any?>(), emptyMap<Any?, Any?>())
        val view = ComposeView(activity)
        view.setContent { c: Any?, _: Any? ->
            AppTheme2.ApplyTheme(false, ContentBlock(1, { c2: Any?, _: Any? ->
                RouteScreens.ConversationScreen(manager, null, "d1", taskId, null, null, c2 as Composer, 0)
            }, false), c as Composer, 0)
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        return view.owner
    }

    @Test
    fun showsTheTaskDetailsAndItsFooter() {
        val running = show("r-1", TerminalState.RUNNING)
        val texts = running.allText()
        assertTrue(texts.toString(), texts.containsAll(listOf("Fix the build", "Studio", "Docs", "Sync")))
        assertNotNull(running.findByText("Ask a follow-up"))
        assertTrue(show("ws-1", TerminalState.COMPLETED).allText().contains("The run has finished."))
    }
}
