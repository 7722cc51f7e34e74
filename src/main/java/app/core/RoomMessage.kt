/*
 * A stored team channel message record as read back: team, channel, message id, author device,
 * text, how it was sent (via), who approved it and its scope (both may be null), the delivery
 * state per recipient device (devices, also read as statuses), when it was sent and the author's
 * sequence number in the channel.
 */
package app.core

class RoomMessage @JvmOverloads constructor(
    @JvmField val team: String,
    @JvmField val channel: String,
    @JvmField val id: String,
    @JvmField val author: String,
    @JvmField val text: String,
    @JvmField val via: String,
    @JvmField val approvedBy: String?,
    @JvmField val scopeId: String?,
    @JvmField val devices: Map<String, ReportState>,
    @JvmField val at: Long,
    @JvmField val seq: Long = 0L,
) {
    @JvmField val statuses: Map<String, ReportState> = devices
}
