/*
 * Routes fling callbacks from a nested-scroll node to the nearest NestedScrollDecorator ancestor,
 * and exposes the coroutine scope used for nested scrolling. An ancestor is searched for only when
 * parent is set and its backgroundTrafficColors flag is true; otherwise no ancestor is used.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class NestedScrollCoordinator {
    var scope: CoroutineScope? = null
    var parent: NestedScrollDecorator? = null
    var fallback: NestedScrollDecorator? = null
    var scopeProvider: Present = Present { scope }

    suspend fun postFling(consumedByChildren: Forge, available: Forge): Forge {
        val node = parent
        val ancestor = if (node != null && node.backgroundTrafficColors) {
            NodeTraversal.findNearestAncestor(node) as NestedScrollDecorator?
        } else {
            null
        }
        var velocity = Forge(0L)
        // Without an ancestor, postFling asks fallback instead; if both are missing, the result
        // stays Forge(0L).
        if (ancestor == null) {
            val fallbackNode = fallback
            if (fallbackNode != null) {
                velocity = fallbackNode.onPostFling(consumedByChildren, available)
            }
        } else {
            val current = parent
            val target = if (current != null && current.backgroundTrafficColors) {
                NodeTraversal.findNearestAncestor(current) as NestedScrollDecorator?
            } else {
                null
            }
            if (target != null) {
                velocity = target.onPostFling(consumedByChildren, available)
            }
        }
        return velocity
    }

    suspend fun preFling(available: Forge): Forge {
        val node = parent
        var ancestor: NestedScrollDecorator? = null
        if (node != null && node.backgroundTrafficColors) {
            ancestor = NodeTraversal.findNearestAncestor(node) as NestedScrollDecorator?
        }
        // preFling has no fallback: with no ancestor it returns Forge(0L).
        return if (ancestor == null) Forge(0L) else ancestor.onPreFling(available)
    }

    val nestedScope: CoroutineScope?
        get() {
            // scopeProvider is read on every access, so the scope is whatever the provider
            // currently yields; a null result is reported through Errors.throwIllegalState.
            val current = scopeProvider.invoke() as CoroutineScope?
            if (current != null) {
                return current
            }
            Errors.throwIllegalState(
                "in order to access nested coroutine scope you need to attach dispatcher " +
                        "to the `Modifier.nestedScroll` first."
            )
            return null
        }
}
