/*
 * One request for the app's HTTP clients: target, method, headers and body, the response size cap,
 * the total and connect timeouts, the settings of a server-sent event stream, and beforeSend, the
 * check run just before the request goes out. beforeSend stops the request by throwing or by
 * returning false; isAllowed (and canSend, as a supplier) gives its answer as a Boolean.
 */
package app.core

import java.net.URI

class HttpRequest(
    @JvmField val uri: URI,
    @JvmField val method: String = "GET",
    @JvmField val headers: Map<String, String> = emptyMap(),
    @JvmField val body: ByteArray? = null,
    @JvmField val maxResponseBytes: Int = 1024 * 1024,
    @JvmField val timeoutMillis: Int = 30_000,
    @JvmField val beforeSend: () -> Any? = { true },
    @JvmField val connectTimeoutMillis: Int = 15_000,
    @JvmField val streamConfig: Any? = null,
) {
    @JvmField
    val isAllowed: () -> Boolean = { beforeSend() != false }

    // The socket sender's names: the total timeout, the response cap and the send check.
    @JvmField
    val timeout: Int = timeoutMillis

    @JvmField
    val responseConfig: Int = maxResponseBytes

    @JvmField
    val canSend: Supplier2 = Supplier2 { isAllowed() }
}
