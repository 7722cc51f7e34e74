/*
 * The team session's pieces around CollabOp: bindAndVerify, through which GroupManager and the team
 * resync take this device's team identity, and the resync's result, the teams' pages keyed by the
 * identity they were read for.
 */
package app.core

/** Binds this device when it is not bound yet, then returns its identity once verified bound. */
suspend fun CollabOp.bindAndVerify(): CollabIdentity {
    val status = bindOrRetry()
    check(status.state == BindingState.BOUND) { "Device is not bound: " + status.state }
    return requireBoundIdentity()
}

/** The identity's public half, whose id keys the resync's result. */
val CollabIdentity.account: DeviceKeys get() = publicIdentity

class AttachmentSyncResult(@JvmField val key: String, @JvmField val pages: List<PageItem>)
