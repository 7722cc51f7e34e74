/*
 * Stand-ins for the two lambdas of material's anchoredDrag (AnchoredDraggableState): the inputs it
 * restarts on, the anchors with the target (the drag's target, else the current value), and the
 * step that runs the drag block in the state's drag scope with those anchors and that target.
 */
package app.core

class TargetInputs(private val session: Session, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = session.anchors() to (session.pendingTarget.value ?: session.currentValue.value)
}

class TargetBlock(
    private val block: Any?,
    private val session: Session,
    completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(inputs: Any?) {
        val (anchors, target) = inputs as Pair<*, *>
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(session.dragScope, anchors, target)
    }
}
