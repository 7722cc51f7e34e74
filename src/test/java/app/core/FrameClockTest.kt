package app.core

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A launched effect runs on the main looper and waits on the Recomposer's frame clock (the
// first commit's CoalescingScheduler):
// DelayedResetCoroutine sets its label only once 180 ms of frame time have passed.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FrameClockTest {
    @Test
    fun launchedEffectWaitsForFrames() {
        val label = mutableStateOf("")
        val composition = CompositionCore(RecompositionTest.TreeApplier(RecompositionTest.Node()), Recomposer.getMain())
        val content: (Any?, Any?) -> Unit = { _, _ ->
            LaunchedEffect("done") { DelayedResetCoroutine("done", label).run() }
        }
        composition.setContent(content)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(100))
        assertEquals("", label.value)
        looper.idleFor(Duration.ofMillis(200))
        assertEquals("done", label.value)
        composition.dispose()
    }
}
