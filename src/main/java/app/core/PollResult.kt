/*
 * The outcome of one device-token poll: tokens (PollSuccess, also PollApproved), keep waiting
 * (PollPending), wait longer (PollSlowDown), wait the given delay (PollRetryAfter), try again
 * after a transient failure (PollRetry, also PollIdle), or stop with an error code
 * (PollTerminalError, also PollFailed).
 */
package app.core

abstract class PollResult

class PollSuccess(@JvmField val tokenSet: TokenSet) : PollResult() {
    @JvmField val tokens: TokenSet = tokenSet
}

object PollPending : PollResult()

object PollSlowDown : PollResult()

object PollRetry : PollResult()

class PollRetryAfter(@JvmField val delayMillis: Long) : PollResult()

class PollTerminalError(@JvmField val code: ErrorCode2) : PollResult() {
    @JvmField val error: ErrorCode2 = code
}

typealias PollApproved = PollSuccess
typealias PollIdle = PollRetry
typealias PollFailed = PollTerminalError
