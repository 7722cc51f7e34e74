/*
 * Runs one of several suspend steps chosen by kind, with its inputs held in three untyped slots.
 * Each step casts the slots back to the types it expects, so the slot layout must match the kind
 * or a ClassCastException follows. The steps read and rewrite store state through a transform,
 * decide whether a pending chat message is sent and its draft cleared, or post device commands and
 * transfers and check each parsed reply against its request.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Suspend steps for the data store, message sync and device API, selected by [kind].
 */
class TaskContinuation(
    private var second: Any?,
    private val tmp: Any?,
    private val third: Any?,
    private val kind: Int
) {
    /**
     * Kind 1 puts the context in second and the engine in tmp, matching the casts in loadStore.
     */
    constructor(self: StoreEngine, context: CoroutineContext, transform: StoreTransform) :
        this(context, self, transform, 1)

    /**
     * Kind 2 leaves second null because syncDecision reads only tmp and third.
     */
    constructor(mgr: CommandManager, key: Key3) : this(null, mgr, key, 2)

    /**
     * Every kind outside 0 to 3 falls through to postTransfer, so both 4 and -1 post a transfer.
     */
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> retryWithBackoff()
        1 -> loadStore()
        2 -> syncDecision()
        3 -> postCommand()
        else -> postTransfer()
    }

    /**
     * Results go out through the holders in second and third. If the read throws, startTime keeps
     * its earlier element, and writeState receives that value.
     */
    suspend fun retryWithBackoff() {
        val attempt = third as IntHolder
        val startTime = second as ObjectHolder
        val policy = tmp as StoreEngine
        try {
            startTime.element = policy.connection.value.read(StoreReadStep(3, null))
            val mutableChunk = policy.versionCounter()
            attempt.value = mutableChunk.current()
        } catch (e: StoreCorruptionException) {
            // Corrupted data: write back whatever value was read so far
            attempt.value = policy.writeState(startTime.element, true)
        }
    }

    suspend fun loadStore(): Any? {
        val self = tmp as StoreEngine
        val e = second as CoroutineContext
        val factory = third as StoreTransform
        // The value's hash is checked after the transform runs, so a transform that mutates the
        // read value is caught.
        val result = self.readState(true)
        val call = withContext(e) { factory.transform(result.value) }
        val o = result.value
        // A null value hashes as 0 here, so null with valueHash 0 passes the check.
        if ((o?.hashCode() ?: 0) != result.valueHash) {
            throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
        }
        // An equal result skips writeState and avoids a needless write.
        if (result.value == call) {
            return call
        }
        self.writeState(call, true)
        return call
    }

    suspend fun syncDecision() {
        val key = third as Key3
        val mgr = tmp as CommandManager
        val state = mgr.stateView.value.submissions[key]
        // A missing, disabled, inactive or already DISPATCHED entry is skipped, so a second sync
        // never resends a message that is in flight.
        if (state == null || !mgr.enabled || !state.isPending() || state.state == CommandState.DISPATCHED) {
            return
        }
        val sync = if (key !is RequestKey) {
            RequestParams(1, null, 3)
        } else ApiRequestContinuation(mgr, key, state, null, 1)
        val vararg = if (key is PromptKey) {
            // The draft time is captured before sending so that the later comparison can detect
            // edits made during the send.
            mgr.drafts.updatedAt(key.id)
        } else null
        val self = mgr.send(key, state, false, sync)
        if (self != null) {
            // Clear the draft only if it was not changed while the message was being sent
            if (key is PromptKey && state.isDraft() && self.remoteId != null && !self.hasFailed()
                && mgr.drafts.updatedAt(key.id) == vararg
                && mgr.drafts.text(key.id).trim() == state.message.text()
            ) {
                mgr.saveDraft("", key.id)
            }
            // Pending is cleared only when send returns non-null. A null result leaves the entry
            // for a later sync.
            mgr.clearPending(key)
        }
    }

    suspend fun postCommand(): RemoteCommand {
        val client = second as RemoteClient
        val deviceId = tmp as String
        val command = third as CommandSnapshot
        val endpoint = "devices/" + encodePathSegment(deviceId) + "/commands"
        val data = command.payload
        // The payload is copied, so the client cannot alter command.payload.
        val response = client.postBytes(endpoint, data.copyOf(), 8388608)
        val result = client.parseCommandResponse(response)
        // Replies that don't match the command and device are rejected.
        if (!result.matches(command, deviceId)) {
            RemoteClient.rejectResponse()
        }
        return result
    }

    suspend fun postTransfer(): TransferReceipt {
        val deviceId = tmp as String
        val request = third as Triple<*, *, *>
        val client = second as RemoteClient
        val endpoint = "devices/" + encodePathSegment(deviceId) + "/transfers"
        val data = request.third as ByteArray
        val response = client.postBytes(endpoint, data.copyOf(), 16384)
        val receipt = client.parseTransferResponse(response)
        // The receipt must echo the transfer id in first, the device id and the reference in
        // second. The third slot carries only the bytes.
        if (receipt.transferId != request.first as String || receipt.deviceId != deviceId
            || receipt.reference != request.second as String
        ) {
            RemoteClient.rejectResponse()
        }
        return receipt
    }
}
