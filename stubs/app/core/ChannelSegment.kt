/*
 * Stand-in for kotlinx.coroutines' ChannelSegment (one block of a buffered channel's cells, by
 * id) and the marker that stands where a channel's segment list was closed.
 */
package app.core

class ChannelSegment(@JvmField val id: Long)

@JvmField
val CLOSED_SEGMENT: Any = ba1("CLOSED", 0)
