/*
 * Stands in for Compose foundation's tap-gesture detectors as the pointer handlers call them:
 * detectTapGestures (detect with an onTap only; TapDetector is its coroutineScope body) and
 * detectTapAndPress (GestureDetection.detectTaps). Each gesture runs through DeferredFetchTask.
 */
@file:JvmName("GestureDetectors")

package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** detectTapGestures's default onPress. */
@JvmField
val DEFAULT_DISPATCHER: suspend LockedDensity.(Offset) -> Unit = NoPressGesture

/** detectTapGestures(onTap = onTap). */
suspend fun detect(scope: NamedTypeMarker, onTap: (Offset) -> Unit) =
    coroutineScope { TapDetector(scope, NoPressGesture, null, null, onTap, null).invoke(this) }

/**
 * The body of detectTapGestures inside its coroutineScope: every gesture is a press at the first
 * down, then a tap on release. No caller gives a double-tap or long-press handler.
 */
class TapDetector(
    private val scope: NamedTypeMarker,
    private val onPress: suspend LockedDensity.(Offset) -> Unit,
    @Suppress("UNUSED_PARAMETER") onDoubleTap: Nothing?,
    @Suppress("UNUSED_PARAMETER") onLongPress: Nothing?,
    private val onTap: ((Offset) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val pressScope = LockedDensity(scope)
        val gesture: suspend AwaitPointerEventScope.() -> Unit = {
            DeferredFetchTask(p1, onPress, { onTap?.invoke(it) }, pressScope).run(this)
        }
        @Suppress("UNCHECKED_CAST")
        awaitEachGesture(scope, gesture as Function2<Any?, Any?, Any?>)
    }
}

object GestureDetection {
    /** detectTapAndPress: onPress at each first down, onTap when the pointer lifts. */
    @JvmStatic
    suspend fun detectTaps(
        scope: NamedTypeMarker,
        onPress: suspend LockedDensity.(Offset) -> Unit,
        onTap: (Offset) -> Unit,
    ) = coroutineScope { TapDetector(scope, onPress, null, null, onTap, null).invoke(this) }
}
