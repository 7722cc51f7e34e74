/*
 * Wraps one of two suspending actions in a single callable object; the constructor used sets a
 * kind tag that invoke dispatches on. The load variant reads the buffer's source and session when
 * it runs, not when it is built, and the animation variant moves an Animatable to 1.0 or 0.8.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block with two variants, chosen by the constructor:
 * loading from a [LogBuffer], or animating an [Animatable] to full or reduced value.
 */
class LoadJob : suspend (CoroutineScope) -> Any? {
    /**
     * 0 for the buffer variant and 1 for the animation variant; invoke treats any value other than
     * 0 as animation.
     */
    private val kind: Int
    private val first: Any
    private val second: Any
    private val flag: Boolean

    constructor(buffer: LogBuffer, name: String, flag: Boolean) {
        kind = 0
        first = buffer
        second = name
        this.flag = flag
    }

    constructor(animatable: Animatable<Float, AnimationVector1D>, flag: Boolean, spec: AnimationSpec<Float>) {
        kind = 1
        first = animatable
        this.flag = flag
        second = spec
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val buffer = first as LogBuffer
                val source = buffer.source
                val session = buffer.session
                // Without a source, loads by the stored name; otherwise fetches by the buffer's
                // own name, which must be non-null or checkNotNull throws IllegalStateException.
                if (source == null) {
                    return session.load(second as String, flag)
                }
                val name = checkNotNull(buffer.name)
                return session.fetchItems(name, source)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val animatable = first as Animatable<Float, AnimationVector1D>
                @Suppress("UNCHECKED_CAST")
                val spec = second as AnimationSpec<Float>
                animatable.animateTo(if (flag) 1.0f else 0.8f, spec)
                return Unit
            }
        }
    }
}
