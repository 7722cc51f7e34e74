/*
 * The signed-in account's calls with its friends, made through the account's social API
 * (apiClient). It works while its gate lets it and until stop closes it; OpenSessionJob stops the
 * previous account's keeper before it builds the next one.
 */
package app.core

import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The incoming call that the answer dialog asks about (null when none), whether its answer is
 * being sent, and why the last one failed.
 */
class ConsentState(@JvmField val call: CallRequest?, @JvmField val loading: Boolean, @JvmField val error: Exception?)

class CacheKeeper(
    @JvmField val apiClient: SocialApi,
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
    private val gate: EnabledGate,
) {
    @Volatile @JvmField var closed = false

    fun isEnabled(): Boolean = !closed && gate()

    @Synchronized
    fun stop() {
        closed = true
    }

    /** The incoming call the answer dialog shows (ConsentDialogLambda); answer and decline act on it. */
    @JvmField
    val consent = MutableStateFlow(ConsentState(null, false, null))

    /** Accepts the incoming call on the server (CallSuspendLambda 9). */
    fun answer() = respond { call -> CallSuspendLambda(call, this, null, 9) }

    /** Declines the incoming call on the server (CallSuspendLambda 8). */
    fun decline() = respond { call -> CallSuspendLambda(this, call.callId, null, 8) }

    /**
     * Sends the answer that [step] makes for the incoming call, once at a time while the keeper
     * works: the call is done with once it is sent, and a failure stays shown with the call.
     */
    private fun respond(step: (CallRequest) -> CallSuspendLambda) {
        val call = consent.value.call
        if (call == null || consent.value.loading || !isEnabled()) return
        consent.value = ConsentState(call, true, null)
        scope.launch(dispatcher) {
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { step(call).transform(it) }
                consent.value = ConsentState(null, false, null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                consent.value = ConsentState(call, false, e)
            }
        }
    }

    companion object {
        /**
         * Ends the call [callId] (the call panel's hang-up): marks it [ended] at once, then, while the
         * keeper works, declines it or hangs it up on the server; a failed request leaves the
         * server to end it.
         */
        @JvmStatic
        fun endCall(keeper: CacheKeeper, callId: String, ended: MutableState, decline: Boolean) {
            ended.setValue(true)
            if (!keeper.isEnabled()) return
            keeper.scope.launch(keeper.dispatcher) {
                try {
                    keeper.apiClient.respondToCall(callId, if (decline) "decline" else "hangup")
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                }
            }
        }
    }
}
