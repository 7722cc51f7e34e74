/*
 * A channel send's outcome in the form the Java callers test it (ComposeContentFunction 15, which
 * cannot call SendChannel.trySend itself): trySend answers Unit when the element went in, else a
 * ChannelFailure with the channel's close cause (null when it was only full); a blocking send
 * (CoroutineTask2 kind 11) answers a ChannelResult holding either.
 */
package app.core

import kotlinx.coroutines.channels.SendChannel

class ChannelFailure(@JvmField val cause: Throwable?)

class ChannelResult(@JvmField val value: Any?)

object ChannelSends {
    @JvmStatic
    fun trySend(channel: SendChannel<Any?>, element: Any?): Any? {
        val result = channel.trySend(element)
        return if (result.isSuccess) Unit else ChannelFailure(result.exceptionOrNull())
    }
}
