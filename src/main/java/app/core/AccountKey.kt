/*
 * The account server a client talks to: its base URI, the paths resolved against it, and the
 * string forms under which accounts on it are stored. DEFAULT is the app's own server, read from
 * the torderel.server system property so that runs point it at this machine.
 */
package app.core

import java.net.URI
import java.net.URLEncoder

class AccountKey(@JvmField val uri: URI) : AppInstance {
    /** The origin (scheme, host and port) of the server, without a trailing slash. */
    @JvmField
    val baseUri: URI = URI(uri.scheme, null, uri.host, uri.port, null, null, null)

    /** The origin again, under the name the social transport reads. */
    @JvmField
    val origin: URI = baseUri

    @JvmField
    val id: String = uri.toString().trimEnd('/')

    fun resolve(path: String): URI = URI(id + path)

    fun asString(): String = id

    // The server's own id, as an account's collaboration key is derived from it.
    override fun instanceId(): String = id

    /** A file-name-safe form of the server, "default" for the app's own. */
    fun storageId(): String = if (this == DEFAULT) "default" else URLEncoder.encode(id, "UTF-8")

    override fun equals(other: Any?): Boolean = other is AccountKey && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = id

    companion object {
        @JvmField
        val DEFAULT: AccountKey = AccountKey(URI(System.getProperty("torderel.server", "http://localhost:8080")))

        @JvmField
        val BASE: URI = DEFAULT.baseUri

        /** The app's own server, against which a client's server is told apart as a test one. */
        @JvmField
        val PRODUCTION: AccountKey = DEFAULT
    }
}

/**
 * Whether other may be trusted as an address this server hands out: the same scheme, and the same
 * host or one of its subdomains.
 */
fun URI.isSafeRelatedAddress(other: URI): Boolean {
    val host = host ?: return false
    val otherHost = other.host ?: return false
    return scheme.equals(other.scheme, ignoreCase = true) &&
        (otherHost.equals(host, ignoreCase = true) || otherHost.lowercase().endsWith("." + host.lowercase()))
}
