package app.core

import android.app.Activity
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The team activity route shows the first commit's to-do controls (TodoActionLambda): a filter
// picked there loads the search store's rows for it. An answer that fails leaves the list loadable.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class TeamActivityRouteTest {
    @Test
    fun pickedFilterLoadsTheStore() {
        val store = SearchStore(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, null, null,
            Transform { Pair("u1", emptyList<PageItem>()) }, null, null, Supplier2 { null })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent({ c: Any?, _: Any? -> RouteScreens.ProposalContent(store, "team-1", null, c as Composer, 0) })
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        view.owner.layoutNow()

        view.owner.tap(view.owner.findByTag("todo.filter.closed"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SyncScope.CLOSED, store.stateHolder.value.filter)
    }

    @Test
    fun aFailedAnswerLeavesTheListLoadable() {
        val store = SearchStore(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, null, null,
            Transform { Pair("u1", emptyList<PageItem>()) }, { _, _, _ -> throw java.io.IOException("offline") }, null, Supplier2 { null })
        store.respond(AssignedTask(null, null, "t1", null), "accepted", null)
        assertTrue(store.stateHolder.value.failed)

        store.refresh()
        assertFalse(store.stateHolder.value.busy)
        assertFalse(store.stateHolder.value.failed)
    }
}
