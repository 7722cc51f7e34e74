/*
 * Runs one attempt to load a session config under authorization on the owner's context, then
 * publishes the outcome into the owner's shared state flow. On success it increments the request
 * counter and stores the new config. On failure it swaps to the other of the two configs and
 * records an error code or a privacy reason. A finally block then clears the pending state and
 * picks the config based on whether one was applied, and every state write is skipped once the
 * owner is closed.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ConnectJob(
    private val owner: SessionController,
    private val text: String,
    private val enabled: Boolean,
    private val timeout: Long?,
    private val primary: ConnectConfig,
    private val fallback: ConnectConfig,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The finally block reads this to choose between keeping the current config and switching
        // to the other one.
        val flag = Flag()

        try {
            // text is the idempotency key and timeout the revision the change expects.
            val policy = withContext(owner.context) {
                owner.config.updatePrivacy(enabled, text, timeout, OwnerKind.PERSONAL)
            }
            val config = primary.copy(
                active = policy.strictPrivateMode || policy.enforced,
                enabled = policy.strictPrivateMode,
                timeout = policy.revision
            )
            // Returning here still runs the finally block, which repeats the closed check.
            if (owner.closed) return
            owner.requestCounter.incrementAndGet()
            // Set just before the success update so the finally block keeps the applied config.
            flag.isSet = true
            owner.stateFlow.update {
                it.copy(
                    session = it.session.copy(config = config),
                    isPending = false
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being caught below as a
            // generic failure.
            throw e
        } catch (e: ComputeException) {
            if (owner.closed) return
            // An enforced-forbidden result records a privacy reason instead of an error code.
            if (e.code == ComputeErrorCode.FORBIDDEN_ENFORCED) {
                owner.stateFlow.update {
                    it.copy(
                        session = it.session.copy(
                            config = SessionController.selectOther(primary, fallback, it.session.config)
                        ),
                        isPending = false,
                        privacyReason = PrivacyReason.PRIVACY_ENFORCED
                    )
                }
            } else {
                owner.stateFlow.update {
                    it.copy(
                        session = it.session.copy(
                            config = SessionController.selectOther(primary, fallback, it.session.config)
                        ),
                        isPending = false,
                        errorCode = e.code
                    )
                }
                // After a conflict is recorded, the owner is also asked to refresh.
                if (e.code == ComputeErrorCode.CONFLICT) {
                    owner.refresh(true)
                }
            }
        } catch (e: Exception) {
            // Any other failure is reported as NOT_CONNECTED.
            if (owner.closed) return
            owner.stateFlow.update {
                it.copy(
                    session = it.session.copy(
                        config = SessionController.selectOther(primary, fallback, it.session.config)
                    ),
                    isPending = false,
                    errorCode = ComputeErrorCode.NOT_CONNECTED
                )
            }
        } finally {
            // Unless a new config was applied, switch to the other config and clear the pending state
            if (!owner.closed) {
                owner.stateFlow.update {
                    val target = if (!flag.isSet) {
                        SessionController.selectOther(primary, fallback, it.session.config)
                    } else {
                        it.session.config
                    }
                    // Returns the unchanged state when nothing differs, which avoids a redundant
                    // write.
                    if (it.isPending || target != it.session.config) {
                        it.copy(
                            session = it.session.copy(config = target),
                            isPending = false
                        )
                    } else {
                        it
                    }
                }
            }
        }
    }
}
