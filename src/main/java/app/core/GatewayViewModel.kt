/*
 * What the gateway screen (SessionPanel) works through: the gateway state it collects as uiState,
 * and editDraft for the draft field. ChatSessionManager is the one implementation.
 */
package app.core

abstract class GatewayViewModel(@JvmField val uiState: StateHolder3<GatewayState>) {
    abstract fun editDraft(text: String)
}
