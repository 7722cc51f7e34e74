/*
 * Compose foundation's hover and focus interactions (beside the press ones in PressInteractions.kt)
 * and the indication node that FlowTask's interaction branch (tag 3) updates: it draws a
 * translucent overlay over its content while pressed, hovered or focused.
 */
package app.core

class HoverEntered : Holder3

class HoverExited(@JvmField val enter: HoverEntered) : Holder3

class FocusGained : Holder3

class FocusLost(@JvmField val focus: FocusGained) : Holder3

class IndicationNode : ModifierNode(), DrawModifierNode {
    @JvmField
    var pressed: Boolean = false

    @JvmField
    var hovered: Boolean = false

    @JvmField
    var focused: Boolean = false

    override fun draw(scope: DrawScope) {
        scope.drawContent()
        val alpha = if (pressed) 0.3f else if (hovered || focused) 0.1f else 0f
        if (alpha > 0f) {
            scope.drawRect(Colors.BLACK, 0L, scope.size, alpha, 0f)
        }
    }
}

object NodeUpdates {
    @JvmStatic
    fun invalidateDraw(node: ModifierNode) = node.invalidateDraw()
}
