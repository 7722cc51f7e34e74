/*
 * Ends a friends call from its panel (CallPanel): the hang-up button, a back press and the call
 * page stopping with the app all come here. The panel's ended state is set at once, and the
 * server is told through the account's social API while the keeper works.
 */
package app.core

import kotlinx.coroutines.launch

object CallHangUp {
    @JvmStatic
    fun hangUp(keeper: CacheKeeper, callId: String, ended: MutableState) {
        // A call already ended (by an earlier hang-up) is not hung up twice.
        if (ended.value == true) return
        ended.setValue(true)
        if (!keeper.isEnabled()) return
        keeper.scope.launch(keeper.dispatcher) {
            keeper.apiClient.respondToCall(callId, "hangup")
        }
    }
}
