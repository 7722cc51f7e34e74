/*
 * A started device sign-in: the secret device code that polls send, what the user is shown (the
 * user code, the address to approve it at and when it expires, in epoch milliseconds) and how often
 * to poll. It is also the DeviceAuthorization that a sign-in waits on: code is the device code
 * itself, pollInterval the interval and expiresAt the expiry.
 */
package app.core

import java.net.URI

class VerificationInfo(
    @JvmField val userCode: String,
    @JvmField val verificationAddress: URI,
    @JvmField val expiresAtMilliseconds: Long,
)

class DeviceCode(
    @JvmField val deviceCode: String,
    @JvmField val verificationInfo: VerificationInfo,
    @JvmField val intervalMilliseconds: Long,
) {
    val code: DeviceCode get() = this
    val pollInterval: Long get() = intervalMilliseconds
    val expiresAt: Long get() = verificationInfo.expiresAtMilliseconds

    override fun toString(): String = "DeviceCode([REDACTED])"
}

typealias DeviceAuthorization = DeviceCode
