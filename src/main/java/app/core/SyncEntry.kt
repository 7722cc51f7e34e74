/*
 * One entry that a sync reads from a team's relay; FlowTask sorts such entries into an EntryBatch:
 * plain entries and headers as they come, payloads by what their JSON says (chat entries of the
 * team, or epoch records re-encoded for storage).
 */
package app.core

import kotlinx.serialization.json.JsonObject

interface SyncEntry

/** An entry that carries no payload to inspect. */
class PlainEntry(@JvmField val id: String) : SyncEntry

/** A header entry; at most 64 go into one batch. */
class HeaderEntry(@JvmField val id: String, @JvmField val value: String) : SyncEntry

/** An entry whose payload is UTF-8 JSON, sent at [timestamp] by [sender]. */
class PayloadEntry(
    @JvmField val id: String,
    @JvmField val timestamp: Long,
    @JvmField val sender: String,
    @JvmField val payload: ByteArray,
) : SyncEntry

class EntryBatch {
    @JvmField
    val plainEntries = ArrayList<PlainEntry>()

    @JvmField
    val headers = ArrayList<HeaderEntry>()

    @JvmField
    val chatEntries = ArrayList<PayloadEntry>()

    @JvmField
    val epochRecords = ArrayList<JsonObject>()
}
