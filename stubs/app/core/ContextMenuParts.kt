/*
 * Stand-ins for Compose foundation's text context menu pieces that a context-menu gesture
 * (DispatchLambda 27, tryShowContextMenu) uses: the menu provider that a composition local holds
 * (TimedCallback; the program provides none, so no menu shows), the data the menu is shown for
 * (DelayAction: the node and the packed position it was asked for at) and the launched call that
 * shows it (ContextMenuLaunch, kind 18).
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A text context menu provider: shows a menu for data until it is dismissed. */
interface TimedCallback {
    suspend fun showTextContextMenu(data: DelayAction)
}

class DelayAction(@JvmField val owner: ScopeOwner, @JvmField val position: Long)

class ContextMenuLaunch(
    @Suppress("unused") private val owner: ScopeOwner,
    private val provider: TimedCallback,
    private val data: DelayAction,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        require(kind == 18) { "ContextMenuLaunch kind $kind" }
        provider.showTextContextMenu(data)
    }
}
