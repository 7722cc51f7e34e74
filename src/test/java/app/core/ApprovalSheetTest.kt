package app.core

import android.app.Activity
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A desktop's approval decision answered on its sheet (ApprovalSheet): Approve (DecisionAcceptContent)
// tells the sheet the answer and sends the desktop the accepting command for that decision.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w360dp-h1600dp")
class ApprovalSheetTest {
    private val sent = ArrayList<CommandSnapshot>()
    private val server = object : DataSource {
        override suspend fun emitAll(transfer: RemoteTransfer?): Any? = error("no server")
        override fun collectWithKey(key: String?, service: AssistantService?, continuation: Continuation3?): Any? = error("no server")
        override suspend fun fetchByKey(key: String?): DeviceRefresh = error("no server")
        override suspend fun clearAll(): DeviceListResult = error("no server")
        override fun removeByKey(key: String?, continuation: Continuation3?): Any? = error("no server")
        override suspend fun getByKey(key: String?): RemoteCommand? = null
        // The command is kept; the server's answer never comes.
        override suspend fun updateByKey(key: String?, snapshot: CommandSnapshot?): RemoteCommand {
            sent.add(snapshot!!)
            awaitCancellation()
        }
    }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    @After
    fun stop() = scope.cancel()

    private val answer = ChatUtils.mutableStateOf(null)

    // The sheet of one approval decision whose detail is the given text, on a desktop with one task.
    private fun show(detail: String): ComposeView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val storage = StateHolder2(activity)
        val manager = CommandManager("app", DelegatingRepository(server, Dispatchers.Unconfined), LocalStore(storage), SourceLoader(storage),
            scope, Clock.SYSTEM, Limits(), GatewayClient(0), Dispatchers.Unconfined, emptyList(), false, Retrier {})
        val decision = RemoteDecision("d-1", "t-1", "turn-1", "digest-1", DecisionKind.APPROVAL, "Delete the old branch",
            detail, true, emptyList<Any?>())
        val task = RemoteTask("t-1", "w1", "Tidy up", TerminalState.RUNNING, "", 0L, "turn-1", "", emptyList<Any?>(), emptyList<Any?>(),
            false, "m1", null, null, null)
        val device = DeviceInfo("d1", "Studio", null, true, true, 0L, listOf(Entry("w1", "Docs")), listOf(task), listOf(decision),
            emptyList(), emptyList(), null, emptyList(), emptyList(), null)
        manager.state.value = DesktopsState(listOf(device), 0, 0, true, false, null, null, 0L, emptyMap<Any?, Any?>(), emptyMap<Any?, Any?>(),
            null, emptyMap<Any?, Any?>(), 0, emptyMap<Any?, Any?>(), emptyMap<Any?, Any?>())
        val settings = StateHolder2("approval", null, null, decision.detail)

        val view = ComposeView(activity)
        view.setContent { c: Any?, _: Any? ->
            AppTheme2.ApplyTheme(false, ContentBlock(1, { c2: Any?, _: Any? ->
                val composer = c2 as Composer
                ApprovalSheet(true, decision, settings, composer.consume(LocalThemeColors.KEY) as ThemeColors, "d1", manager,
                    FolderModel(settings, null), EmptyModifier.INSTANCE, false, answer, decision.title, ScreenKit.state(composer, false),
                    composer.consume(AndroidLocals.LocalHapticFeedback) as AttachmentList, manager.state.value, ScreenKit.state(composer, null),
                    DecisionKey("d1", "d-1")).invoke(composer, 0)
            }, false), c as Composer, 0)
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        view.owner.layoutNow()
        return view
    }

    @Test
    fun approveSendsTheAcceptingAnswer() {
        val view = show("git branch -D old")
        view.owner.tap(view.owner.findByTag("decision.accept"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ApprovalDecision.ACCEPT, answer.value)
        assertEquals(1, sent.size)
        assertEquals(CommandAction.ANSWER_APPROVAL, sent[0].action)
        assertEquals("d-1", sent[0].decisionId)
        assertEquals("\"accept\"", sent[0].params()["decision"].toString())
    }

    @Test
    fun multiLineDetailCountsItsLines() {
        val view = show("git add .\ngit commit\ngit push")
        assertEquals(listOf("29 characters · 3 lines"), view.owner.findByTag("decision.size")!!.semantics.text)
        assertNotNull(view.owner.findByTag("decision.expand"))
    }
}
