package app.core

import android.app.Activity
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The groups route shows the team hub's own content (TeamScreenContent): the session's teams and
// the entries that open the create and join forms, and the back of a form returns to the list.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class GroupsRouteTest {
    // The session's syncs, which the hub only reaches through its buttons' operations.
    @Test
    fun hubListsTeamsAndOpensTheJoinForm() {
        val client = ApiClient(blankInstance(GroupManager::class.java), blankInstance(RosterRepository::class.java), blankInstance(InviteSync::class.java),
            blankInstance(TeamRepository::class.java), CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined,
            blankInstance(SearchStore::class.java), blankInstance(StateHolder2::class.java))
        client.view.value = ViewState(true, false, false, null, emptyList<Any>(), listOf(KeyedItem("team-1", null)), emptyList<Any>(),
            emptySet<Any>(), null, false, null, false)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent({ c: Any?, _: Any? -> RouteScreens.renderDeviceSheet(client, null, null, null, c as Composer, 0) })
        activity.setContentView(view)
        val owner = view.owner
        fun settle() {
            shadowOf(Looper.getMainLooper()).idle()
            owner.layoutNow()
        }
        settle()

        assertNotNull(owner.findByText("team-1"))
        assertNull(owner.findByText("Invite code"))
        owner.tap(owner.findByText("Join team"))
        settle()
        assertNotNull(owner.findByText("Invite code"))
        owner.tap(owner.findByTag("route.back"))
        settle()
        assertNull(owner.findByText("Invite code"))
        assertNotNull(owner.findByText("Create team"))
    }
}
