/*
 * Builds the request through the relay client first, then checks for a default CookieHandler, and
 * only after that sends the request with the client's own HTTP client, returning whatever that
 * send returns.
 */
package app.core

import java.net.CookieHandler

/** Sends a request built by [client]; nothing is sent while a default [CookieHandler] is installed. */
internal suspend fun relayHttpRequest(
    client: RelayClient,
    requestBuilder: String,
    clusterId: String,
    taskId: ByteArray?,
    materialMap: Map<String, String>,
    pageSize: Int,
    fontFamily: Int,
    callback: RequestCallback,
): Any? {
    val httpClient = client.httpClient
    val request = client.buildRequest(requestBuilder, clusterId, taskId, materialMap, pageSize, fontFamily, callback)
    if (CookieHandler.getDefault() != null) {
        throw TransportException(FailureKind.NOT_SENT)
    }
    return httpClient.send(request, null, emptyList(), true)
}
