/*
 * The settings the relay and social transports are built with: the server (also read as
 * endpoint), whether only this machine may be reached (a relay must then be on localhost), and
 * whether social calls go through the proxy transport, which this build does not offer.
 */
package app.core

open class AppSettings @JvmOverloads constructor(
    server: AccountKey,
    private val localOnly: Boolean = false,
) : ServerSettings(server) {
    @JvmField val endpoint: AccountKey = server

    // The server again, as the catalogue client resolves its paths against it.
    @JvmField val endpoints: AccountKey = server

    // The server again, as the compute client reads it.
    @JvmField val settings: AccountKey = server

    fun isLocalOnly(): Boolean = localOnly

    fun isSocialProxyEnabled(): Boolean = false
}
