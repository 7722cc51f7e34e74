/*
 * What RequestCoroutine's press, scroll and text-field branches work on: a press is a SizeValue at
 * a packed position (RequestFactory2); a clickable node may hold the press back for the tap
 * timeout (inside a scrolling container) and remembers the press it emitted; an animated scroll
 * steps its scope by the change of the animated value each frame; a text field node keeps the
 * press on it, its edit state (text and packed selection) and whether its selection is locked.
 */
package app.core

import android.view.ViewConfiguration
import kotlinx.coroutines.Job

typealias RequestFactory2 = SizeValue

/** A clickable node: its pending delayed press, and the press it emitted last. */
interface PressableNode {
    var pressInteraction: SizeValue?
    val delayJob: Job?

    fun shouldDelayPress(): Boolean
}

object PressTiming {
    /** How long a press inside a scrolling container waits before it shows. */
    val tapDelayMillis: Long get() = ViewConfiguration.getTapTimeout().toLong()
}

/** Where an animated scroll is going: the distance, in pixels, to the target given packed. */
interface ScrollPositionState {
    fun distanceTo(target: Long): Float
}

/** The scope an animated scroll runs in: scrollBy scrolls and returns the pixels it consumed. */
interface ScrollStepScope {
    fun scrollBy(pixels: Float): Float
}

/** The animated value an animated scroll has consumed so far. */
class ScrollProgress {
    var value: Float = 0f
}

/** Each frame of an animated scroll: scrolls by what the value moved since the last frame. */
class CapturingCallback(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val progress: ScrollProgress,
    @Suppress("UNUSED_PARAMETER") position: ScrollPositionState,
    private val scope: ScrollStepScope,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        progress.value += scope.scrollBy(value - progress.value)
    }
}

/** A text field's content as one read sees it: the text and the packed selection. */
class TextSnapshot(val text: CharSequence, val selection: Long)

interface TextEditState {
    fun snapshot(): TextSnapshot

    fun updateSelection(selection: Long)
}

/** A text field node: the press on it, its edit state and whether its selection is locked. */
interface TextAttribution {
    var currentPress: SizeValue?
    val editState: TextEditState
    val selectionLocked: Boolean
}
