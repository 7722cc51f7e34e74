/*
 * Stand-ins for the roles of Compose UI's modifier nodes that the text field's magnifier node
 * (ScreenModel) takes on: reading composition locals (CompositionLocalConsumerModifierNode, which
 * asks for no member), seeing its global position, and drawing. The node itself declares what
 * each role calls (onEvent, drawContent).
 */
package app.core

interface LocalsConsumer

interface PositionAwareNode {
    /** The node's global position changed (Compose's onGloballyPositioned). */
    fun onEvent(event: HostEvent)
}

interface DrawNode : DrawModifierNode
