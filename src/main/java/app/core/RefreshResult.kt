/*
 * The outcome of a token refresh: new tokens (RefreshSuccess, also Refreshed), a failure with an
 * error code (RefreshFailed), the refresh token refused (RefreshRejected), or no answer that
 * settles it, so the old token may still serve (RefreshRetry, also RefreshOffline).
 */
package app.core

abstract class RefreshResult

class RefreshSuccess(@JvmField val tokenSet: TokenSet) : RefreshResult() {
    @JvmField val tokens: TokenSet = tokenSet
}

class RefreshFailed(@JvmField val code: ErrorCode2) : RefreshResult() {
    @JvmField val error: ErrorCode2 = code
}

object RefreshRejected : RefreshResult()

object RefreshRetry : RefreshResult()

typealias Refreshed = RefreshSuccess
typealias RefreshOffline = RefreshRetry
