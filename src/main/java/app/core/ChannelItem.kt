/*
 * One channel of the inbox's channel list (/api/im/channels): its id, name and whether its chat
 * app is connected (ChannelScreen shows a connected one as a line, with no card).
 */
package app.core

class ChannelItem(@JvmField val id: String, @JvmField val name: String, @JvmField val connected: Boolean)
