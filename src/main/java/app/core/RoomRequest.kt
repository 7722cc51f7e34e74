/*
 * Names one request in a remote desktop's room: the app it comes from, the desktop, the room (a
 * task's thread) and, optionally, the item within it. It keys the pending attachments, failure
 * counts and submissions of a CommandManager. The plan screens read the same three ids as a plan's
 * model, title and description, the decision screens as thread, turn and digest, and a pending
 * notice's key as category, name and channel.
 */
package app.core

data class RoomRequest(
    @JvmField val appId: String,
    @JvmField val deviceId: String,
    @JvmField val roomId: String,
    @JvmField val subId: String?,
) {
    @JvmField val model: String = deviceId
    @JvmField val title: String = roomId
    @JvmField val description: String? = subId
    @JvmField val threadId: String = deviceId
    @JvmField val turnId: String = roomId
    @JvmField val digest: String? = subId
    @JvmField val category: String = deviceId
    @JvmField val name: String = roomId
    @JvmField val channel: String? = subId
}
