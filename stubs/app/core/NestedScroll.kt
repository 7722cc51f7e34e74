/*
 * Stand-ins for Compose UI's nested-scroll pieces as NestedScrollCoordinator (the dispatcher)
 * names them: Forge is a velocity packed in a long (x high, y low), NestedScrollDecorator a
 * nested-scroll modifier node (backgroundTrafficColors is whether it is attached), NodeTraversal
 * finds the nearest nested-scroll node above a node, and Present yields the dispatcher's scope.
 */
package app.core

typealias Forge = Long

fun Forge(packed: Long): Forge = packed

fun interface Present {
    fun invoke(): Any?
}

/** A nested-scroll node that consumes no fling itself and hands it on to the nearest one above. */
open class NestedScrollDecorator : ModifierNode() {
    val backgroundTrafficColors: Boolean get() = isAttached

    open suspend fun onPreFling(available: Forge): Forge =
        (NodeTraversal.findNearestAncestor(this) as NestedScrollDecorator?)?.onPreFling(available) ?: Forge(0L)

    open suspend fun onPostFling(consumed: Forge, available: Forge): Forge =
        (NodeTraversal.findNearestAncestor(this) as NestedScrollDecorator?)?.onPostFling(consumed, available) ?: Forge(0L)
}

object NodeTraversal {
    /** The nearest node of node's class above it: earlier in its layout node's modifiers, then in its parents'. */
    @JvmStatic
    fun findNearestAncestor(node: ModifierNode): ModifierNode? {
        var layout: LayoutNode? = node.layoutNode
        var entries: List<Any?> = layout?.entries?.takeWhile { it !== node } ?: emptyList()
        while (layout != null) {
            entries.asReversed().firstOrNull { node.javaClass.isInstance(it) }?.let { return it as ModifierNode }
            layout = layout.parent
            entries = layout?.entries ?: emptyList()
        }
        return null
    }
}
