package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// A tap runs onPress at the down's position and reports the release position; a gesture whose
// up is consumed elsewhere ends as a cancelled press and reports nothing.
class DeferredFetchTaskTest {
    private class Pointer(vararg events: PointerEvent) : AwaitPointerEventScope {
        val queue = ArrayDeque(events.toList())
        override var currentEvent = PointerEvent(emptyList<Any>(), PointerEvent.PRESS)
        override val size = Size(100f, 100f)

        override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent {
            if (pass == PointerEventPass.Main) currentEvent = queue.removeFirst()
            return currentEvent
        }

        override fun getDensity() = 1f

        override fun getFontScale() = 1f
    }

    private fun change(position: Long, pressed: Boolean, consumed: Boolean = false) =
        PointerInputChange(1L, 0L, position, pressed, 1f, 0L, position, !pressed, consumed, 1, 0L)

    private fun run(vararg events: PointerEvent): Pair<List<Long>, Boolean> = runBlocking {
        val pressed = ArrayList<Long>()
        val released = ArrayList<Long>()
        val press = LockedDensity(Pointer())
        var endedWithRelease = false
        coroutineScope {
            DeferredFetchTask(this, { offset -> pressed.add(offset.packedValue); endedWithRelease = awaitConsumed() },
                { offset: Offset -> released.add(offset.packedValue) }, press)
                .run(Pointer(*events))
        }
        assertEquals(listOf(IntPacking.packFloats(3f, 4f)), pressed)
        released to endedWithRelease
    }

    @Test
    fun tapPressesAndReleasesAtItsPositions() {
        val down = IntPacking.packFloats(3f, 4f)
        val up = IntPacking.packFloats(5f, 6f)
        val (released, endedWithRelease) = run(
            PointerEvent(listOf(change(down, true)), PointerEvent.PRESS),
            PointerEvent(listOf(change(up, false)), PointerEvent.RELEASE),
        )
        assertEquals(listOf(up), released)
        assertTrue(endedWithRelease)
    }

    @Test
    fun consumedUpCancelsThePress() {
        val down = IntPacking.packFloats(3f, 4f)
        val (released, endedWithRelease) = run(
            PointerEvent(listOf(change(down, true)), PointerEvent.PRESS),
            PointerEvent(listOf(change(down, false, consumed = true)), PointerEvent.RELEASE),
        )
        assertEquals(emptyList<Long>(), released)
        assertFalse(endedWithRelease)
    }
}
