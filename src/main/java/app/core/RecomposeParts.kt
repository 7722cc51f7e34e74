/*
 * What SuspendActionLambda's kind 4 and its fallback use (SuspendActionLambdaRest.kt): the recompose
 * loop of a view's Recomposer, which lets the view's composition-context tag go when it ends, and
 * the forwarder of a server-sent event stream to a node link's sink.
 */
package app.core

import android.view.View
import com.torderel.app.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/** The Recomposer that a view's recompose loop runs. */
typealias RecomposeHost = Recomposer

/** Where a Recomposer's loop and effects run: the main looper with its frame clock. */
val Recomposer.context: CoroutineContext get() = effectContext

/**
 * The body of a Recomposer's recompose loop. This Recomposer runs its frames as looper messages,
 * so the loop only holds its place until it is cancelled.
 */
class RecomposeLoop(
    @JvmField val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        awaitCancellation()
    }
}

/** The view tags that Compose keeps. */
object ViewTags {
    /** The composition context (a Recomposer) that a view hands to the compositions below it. */
    @JvmStatic
    fun compositionContext(view: View): Any? = view.getTag(R.id.androidx_compose_ui_view_composition_context)
}

/** Hands each event of a stream (its name and data) on to [sink]. */
class EventForwarder(@JvmField val kind: Int, private val sink: EventSink) : (String, String) -> Unit {
    override fun invoke(name: String, data: String) {
        sink.onEvent(name, data)
    }
}
