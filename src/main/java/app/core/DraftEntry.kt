/*
 * The draft of one gateway session, as the session manager keeps it until it is sent.
 */
package app.core

class DraftEntry(@JvmField val sessionId: String, @JvmField val text: String)
