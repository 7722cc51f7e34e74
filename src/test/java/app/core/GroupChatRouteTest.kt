package app.core

import android.app.Activity
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The group chat route's bar carries the first commit's chat actions (TeamScreenContent kind 0):
// its refresh, and no video call without a group id; the buffer's items are its chat rows.
@RunWith(RobolectricTestRunner::class)
class GroupChatRouteTest {
    @Test
    fun barShowsTheChatRefreshOverTheChatRows() {
        // The team channel is only reached by a refresh, which this test does not press.
        val buffer = LogBuffer(blankInstance(TeamRepository::class.java), CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined,
            null, Supplier2 { 0L }, null, null)
        buffer.stateFlow.value = ChatUiState(items = listOf(ChatItem("bobby", "Bob", "", 1, null)))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent({ c: Any?, _: Any? ->
            RouteScreens.renderSharedPodSheet(buffer, null, "Ann", null, null, null, null, null, null, c as Composer, 8, 498)
        })
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()

        val texts = view.owner.allText()
        assertEquals(texts.toString(), listOf("Ann", "Refresh", "Bob"), texts.filter { it == "Ann" || it == "Refresh" || it == "Video call" || it == "Bob" })
    }
}
