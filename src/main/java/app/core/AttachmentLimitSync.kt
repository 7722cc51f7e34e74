/*
 * Adds attachments to an owner after enforcing a cap and loading each URI. The cap counts the
 * owner's existing entries plus the new URIs. If every load succeeds, all loaded attachments are
 * added in one call. Otherwise a single rejection is recorded and nothing is added.
 */
package app.core

import android.content.Context
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachmentLimitSync(
    private val store: CommandManager,
    private val owner: RoomRequest,
    private val attachmentList: List<Uri>,
    private val context: Context,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    // As the Java callers launch it: with the (unused) completion before the mode.
    constructor(store: CommandManager, owner: RoomRequest, attachmentList: List<Uri>, context: Context, completion: Continuation<*>?, mode: Int) :
        this(store, owner, attachmentList, context, mode)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(): Unit {
        var limit = 0
        val errors = ArrayList<StoredAttachment>()
        var rejection: InputError? = null
        val roster = store.stateView.value.attachments(owner)
        limit = roster.size
        // An owner holds at most four attachments
        if (attachmentList.size + limit > 4) {
            store.setAttachmentError(owner, AttachmentError.TOO_MANY_ATTACHMENTS)
            return
        }
        for (uri in attachmentList) {
            // Each load runs on the IO dispatcher, one URI at a time, in list order.
            val result = withContext(Dispatchers.IO) {
                uriSourceLoad(context, uri, if (mode == 0) 0 else 2)
            }
            when (result) {
                is LoadedAttachment -> {
                    val loader = result.attachment
                    errors.add(loader)
                }
                is RejectedAttachment -> {
                    val loader = result.error
                    // Only the first rejection is reported
                    if (rejection == null) {
                        rejection = loader
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        if (rejection != null) {
            store.setAttachmentError(owner, rejection!!)
            return
        }
        if (errors.isNotEmpty()) {
            store.recordBatch(owner, errors)
        }
    }
}
