/*
 * SyncTask2's mode 0 pieces around ChatSync: dispatch is sendMessage in the compiled form the
 * task calls (continuation last), and SyncResult pairs what was sent with the state read after.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
fun ChatSync.dispatch(event: RoomBotEvent, replyTo: String?, continuation: Continuation<*>): Any? {
    val send: suspend () -> String = { sendMessage(event, replyTo) }
    return send.startCoroutineUninterceptedOrReturn(continuation as Continuation<String>)
}

data class SyncResult(@JvmField val sent: Any?, @JvmField val state: DirectRoomHistory)
