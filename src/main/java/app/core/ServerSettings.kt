/*
 * The server that a client talks to.
 */
package app.core

open class ServerSettings(@JvmField val server: AccountKey)
