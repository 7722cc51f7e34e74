package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The modal sheet animates between its anchors and guards its partial expansion; the gesture step
// files run on the one pointer scope (drag past touch slop, release, following a pointer).
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SheetAndGestureTest {
    private val density = object : bt0 {
        override fun getDensity() = 2f

        override fun getFontScale() = 1f
    }

    private fun frame(completion: Continuation<Any?>) = SheetFrame(completion)

    @Test
    fun hideMovesTheSheetToItsHiddenAnchor() = runBlocking {
        val sheet = ModalSheetState(false, density, SheetPosition.Expanded, Transform { true })
        val anchors = mapOf<Any?, Float>(SheetPosition.Hidden to 1000f, SheetPosition.PartiallyExpanded to 500f, SheetPosition.Expanded to 0f)
        sheet.draggableState.update(SlotKey(anchors), SheetPosition.Expanded)
        assertTrue(sheet.isVisible)
        suspendCoroutineUninterceptedOrReturn<Any?> { sheet.partialExpand(frame(it)) }
        assertEquals(500f, sheet.draggableState.currentOffset())
        assertTrue(sheet.isVisible)
        suspendCoroutineUninterceptedOrReturn<Any?> { sheet.hide(frame(it)) }
        assertEquals(1000f, sheet.draggableState.currentOffset())
        assertFalse(sheet.isVisible)
    }

    @Test
    fun sheetThatSkipsPartialExpansionRefusesIt() {
        val refused = runCatching { ModalSheetState(true, density, SheetPosition.PartiallyExpanded, Transform { true }) }
        assertTrue(refused.exceptionOrNull() is IllegalArgumentException)
        val sheet = ModalSheetState(true, density, SheetPosition.Hidden, Transform { true })
        assertTrue(runCatching { runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { sheet.partialExpand(frame(it)) } } }.isFailure)
    }

    private class Pointer(vararg events: PointerEvent) : AwaitPointerEventScope {
        val queue = ArrayDeque(events.toList())
        override var currentEvent = queue.removeFirst()
        override val size = Size(100f, 100f)

        override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent {
            if (pass == PointerEventPass.Main) currentEvent = queue.removeFirst()
            return currentEvent
        }

        override fun getDensity() = 1f

        override fun getFontScale() = 1f
    }

    private fun event(type: Int, x: Float, previousX: Float, pressed: Boolean, previousPressed: Boolean = true) = PointerEvent(
        listOf(PointerInputChange(1L, 0L, IntPacking.packFloats(x, 10f), pressed, 1f, 0L, IntPacking.packFloats(previousX, 10f), previousPressed, false, 1, 0L)),
        type,
    )

    private val down = event(PointerEvent.PRESS, 10f, 10f, true, false)

    @Test
    fun dragStepTellsADragPastTouchSlopFromARelease() = runBlocking {
        // The touch slop is 8 px at density 1: a 20 px move is a drag, a release before it is an up.
        val slop = Ref.LongRef()
        val drag = with(GestureTracker(0, 1L, slop)) { Pointer(down, event(PointerEvent.MOVE, 30f, 10f, true)).invoke() }
        assertEquals(GestureResult.Drag, drag)
        assertEquals(12f, Offset(slop.element).x)
        val up = with(GestureTracker(0, 1L, Ref.LongRef())) { Pointer(down, event(PointerEvent.RELEASE, 12f, 10f, false)).invoke() }
        assertEquals(GestureResult.Up, up)
    }

    @Test
    fun selectorFollowsThePointerUntilItLifts() = runBlocking {
        val scope = Pointer(down, down, event(PointerEvent.MOVE, 40f, 10f, true), event(PointerEvent.RELEASE, 40f, 40f, false))
        val first = scope.awaitEvent().changes[0]
        val latest = Ref.ObjectRef<TouchChange?>()
        ActiveItemSelector(Ref.BooleanRef(), Ref.ObjectRef<TouchChange>().apply { element = first }, latest)(scope)
        assertEquals(40f, latest.element!!.position.x)
    }

    @Test
    fun dragStopFlingsTheScrollableAlongItsAxisOnly() = runBlocking {
        // A reversed vertical scrollable: the fling's x velocity is dropped and y scrolls by the
        // decay distance (velocity / 4.2 at density 2), reversed, until the state takes no more.
        val taken = mutableListOf<Float>()
        val limiter = object : ScrollLimiter {
            override fun isExhausted() = false

            override fun reserve(delta: Float): Float = (if (taken.sum() + delta < -300f) -300f - taken.sum() else delta).also { taken += it }
        }
        val logic = ScrollLogic(limiter, yq0(xp0(SplineDecay(density))), Orientation.Vertical, true)
        val settler = FlingSettler(ScrollableNode(logic, this), 5000f, 840f, null)
        suspendCoroutineUninterceptedOrReturn<Any?> { settler.invoke(this, it) }
        assertEquals(1, taken.size)
        assertEquals(-200f, taken[0], 0.01f)
        assertFalse(logic.paused)
        // A fling past what the state holds stops at its edge and hands the velocity back.
        assertEquals(840f, PackedVelocity.y(logic.fling(VelocityMath.pack(0f, 840f))), 0f)
        assertEquals(-300f, taken.sum(), 0.01f)
    }
}
