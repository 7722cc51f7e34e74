/*
 * SessionController.refresh's work: reads the account's compute overview and, unless a newer
 * refresh has started since (requestId), puts its pods, templates, wallet and privacy policy (as
 * ConnectJob makes a policy the switch's state) into the state and ends loading. A failure ends loading with its message; keepMessage keeps the previous message on
 * success.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ConnectionStateUpdater(
    @JvmField val controller: SessionController,
    @JvmField val requestId: Long,
    @JvmField val keepMessage: Boolean,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { load() }.startCoroutineUninterceptedOrReturn(continuation)

    private fun isCurrent() = controller.requestCounter.get() == requestId

    private suspend fun load() {
        try {
            val overview = controller.config.getOverview()
            if (isCurrent()) {
                val policy = overview.policy
                controller.stateFlow.update {
                    val config = it.session.config.copy(active = policy.strictPrivateMode || policy.enforced,
                        enabled = policy.strictPrivateMode, timeout = policy.revision)
                    it.copy(
                        loading = false,
                        session = it.session.copy(pods = overview.pods, config = config, v2Enabled = overview.v2PillarsEnabled,
                            templates = overview.templates, stockByTemplate = overview.stockByTemplate, wallet = overview.walletAvailableMicros),
                        message = if (keepMessage) it.message else null,
                    )
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (isCurrent()) {
                controller.stateFlow.update { it.copy(loading = false, message = e.message) }
            }
        }
    }
}
