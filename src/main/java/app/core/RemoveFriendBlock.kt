/*
 * The people screen's "remove device" action as a block for FriendsStore.launchUpdate: it unbinds
 * the given device from the account. The third argument is the continuation slot callers pass as
 * null.
 */
package app.core

import kotlin.coroutines.Continuation

internal class RemoveFriendBlock(
    private val store: FriendsStore,
    private val record: DeviceRecord,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        store.source.unbind(record as DeviceBinding)
    }
}
