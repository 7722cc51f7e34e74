/*
 * The account name change that ActionTask's default kind launches on the account editor's scope:
 * the sign-in session sends the new name for the account, then the busy flag clears; a refused
 * change sets the failed flag, a done one closes the editor (its open flag turns false).
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class SearchUpdate(
    private val session: AuthSession,
    private val account: AccountInfo2,
    private val name: String,
    private val open: MutableValueState,
    private val failed: MutableValueState,
    private val busy: MutableValueState,
    completion: Continuation<*>?,
    kind: Int
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        try {
            if (session.sendUpdate(account.id, name)) open.setValue(false) else failed.setValue(true)
        } finally {
            busy.setValue(false)
        }
    }
}
