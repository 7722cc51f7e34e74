/*
 * The account check must pass before open is called. The opened record stays in the shared handler
 * ref, where anyone holding that ref can see it after invoke.
 */
package app.core

import kotlin.jvm.internal.Ref

// Loads the active account, checks it is the expected one, then opens and finishes a record for it.
class PageSyncContinuation(
    val client: RecordService,
    val request: ActiveAccount,
    val handler: Ref.ObjectRef<Any?>,
    val error: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val selected = client.activeAccount()
        check(selected.account.id == request.account.id)
        handler.element = client.open(selected, error)
        return client.finish(selected, handler.element as VersionedRecord)
    }
}
