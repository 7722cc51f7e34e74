/*
 * One channel of the inbox's channel list (/api/im/channels): its id, name and whether its chat
 * app is connected (ChannelScreen shows a connected one as a line, with no card). It is the
 * binding (Flow3) that a bind command is asked for: the platform is its id.
 */
package app.core

class ChannelItem(@JvmField val id: String, name: String, @JvmField val connected: Boolean) : Flow3(id, name)
