package app.core

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The compute panel's strict private row is the first commit's switch row (ComputeScreenContent):
// private connections that are active without the user's asking show as enforced.
@RunWith(RobolectricTestRunner::class)
class StrictPrivateRowTest {
    private fun show(config: ConnectConfig): ViewConfig {
        val state = ParcelableMutableState(ChatState(session = PodsSnapshot(emptyList(), config, true)), SnapshotMutationPolicy.STRUCTURAL)
        val row = SettingsRowContent(blankInstance(SessionController::class.java), state, 0)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent({ c: Any?, changed: Any? -> row.invoke(c, changed) })
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return view.owner
    }

    @Test
    fun enforcedModeShowsItsNote() {
        assertNotNull(show(ConnectConfig(active = true, enabled = false)).findByTag("compute.strict.enforced"))
        val chosen = show(ConnectConfig(active = true, enabled = true))
        assertNotNull(chosen.findByTag("compute.strict.switch"))
        assertNull(chosen.findByTag("compute.strict.enforced"))
    }
}
