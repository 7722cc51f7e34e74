/*
 * Runs a guarded dispatch. The state's check on the token and trigger must pass before and after
 * the transform predicate; then dispatch and retry run, and a final check gives the result.
 * firstGuard is set just before dispatch. Any non-cancellation failure in dispatch or retry sets
 * secondGuard and returns false.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class ConditionalTransferJob(
    private val transform: suspend () -> Boolean,
    private val firstGuard: Holder,
    private val state: CommandManager,
    private val target: BotTrace,
    private val token: TransferToken,
    private val secondGuard: Holder,
    private val trigger: BotTrace,
) {
    suspend fun run(): Boolean {
        val flag = state.check(token, trigger)
        if (!flag) {
            return false
        }
        val shouldRun = transform()
        if (!shouldRun) {
            return false
        }
        // This check runs again because the suspending transform may have let the state change.
        val stillActive = state.check(token, trigger)
        if (!stillActive) {
            return false
        }
        firstGuard.value = true
        try {
            val ctx = state.context
            if (ctx === UnitValue.INSTANCE) {
                state.dispatcher.dispatch(target, state.source, token.payload())
            } else {
                withContext(ctx) {
                    state.dispatcher.dispatch(target, state.source, token.payload())
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it is not treated as an ordinary dispatch failure.
            throw e
        } catch (e: Exception) {
            secondGuard.value = true
            return false
        }
        try {
            state.retryHandler.retry()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            secondGuard.value = true
            return false
        }
        val ok = state.check(token, trigger)
        return ok
    }
}
