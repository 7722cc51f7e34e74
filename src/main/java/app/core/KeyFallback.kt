/*
 * The body check that ChatSync's recovery path hands to ChatChannels.buildMessage when an envelope
 * did not open under the session's state: the channel, the key version tried and the direct
 * team's owning device, with the same body rules as any chat message.
 */
package app.core

import kotlinx.serialization.json.JsonObject

class KeyFallback(@JvmField val channelId: String, @JvmField val keyVersion: Int, @JvmField val owner: String?) : Transform {
    override fun transform(input: Any?): Any? = EnvelopeCodec.isValidBody(input as JsonObject)
}
