/*
 * b02 is the shrunk name under which withTimeoutOrNull starts its block: at once on the caller's
 * thread in the timeout coroutine (startUndispatched), a timeout of its own being returned as the
 * block's result or failure.
 */
package app.core

object b02 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun K(coroutine: ScopeJob, alwaysRethrow: Boolean, receiver: ScopeJob, block: sb1): Any? =
        startUndispatched(coroutine, alwaysRethrow, receiver, block as suspend ScopeJob.() -> Any?)
}
