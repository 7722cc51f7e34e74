/*
 * The store of the chats' sequence numbers, kept in the encrypted credential store's
 * "collab.id.chat-seq." area.
 */
package app.core

class ChatSequenceStore(@JvmField val store: LogStore)
