/*
 * The server that a client talks to. client is the address of its account pages, which the
 * sign-in screens open; the settings are valid when that is an http or https address with a host.
 */
package app.core

import java.net.URI

open class ServerSettings(@JvmField val server: AccountKey) {
    val client: URI get() = server.baseUri

    val isValid: Boolean
        get() = (client.scheme == "https" || client.scheme == "http") && client.host != null
}
