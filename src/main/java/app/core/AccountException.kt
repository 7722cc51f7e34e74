/*
 * Account failure carrying an error code and a retry delay in milliseconds that may be null; the
 * code is also read as errorType and the delay as retryDelay.
 */
package app.core

import java.util.Locale

class AccountException(
    @JvmField val code: ErrorCode2,
    @JvmField val retryAfterMilliseconds: Long? = null,
) : AuthException("Account error: " + code.name.lowercase(Locale.ROOT), code) {
    @JvmField val retryDelay: Long? = retryAfterMilliseconds
}

/** The server refused the access token; the caller refreshes it or signs out. */
class UnauthorizedException : Exception("Unauthorized")
