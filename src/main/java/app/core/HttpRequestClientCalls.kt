/*
 * The node client's blocking-free exchange under the names its callers use: execute sends an
 * HttpRequest through the client's OkHttp client and returns status, headers and body (bodies are
 * capped at the request's maxResponseBytes); httpClient is that OkHttp client, which also opens
 * the node's WebSocket. A request that its beforeSend check refuses (false or a throw) is not sent.
 */
package app.core

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

val HttpRequestClient.httpClient: OkHttpClient get() = client.real

suspend fun HttpRequestClient.execute(request: HttpRequest): HttpResponse {
    if (!request.isAllowed()) throw HttpRequestClient.toApiError(IOException("Request not sent"), null)
    val builder = Request.Builder().url(request.uri.toString())
    for ((name, value) in request.headers) builder.header(name, value)
    val body = request.body ?: if (request.method == "POST" || request.method == "PUT") ByteArray(0) else null
    builder.method(request.method, body?.toRequestBody())
    val call = client.real.newCall(builder.build())
    call.timeout().timeout(request.timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation(CallCanceller(call, 0))
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(HttpRequestClient.toApiError(e, null))
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    try {
                        val source = it.body.source()
                        if (source.request(request.maxResponseBytes.toLong() + 1L)) {
                            continuation.resumeWithException(HttpRequestClient.toApiError(IOException("Response body too large"), null))
                            return
                        }
                        val headers = LinkedHashMap<String, String>()
                        for ((name, value) in it.headers) headers[name] = value
                        continuation.resume(HttpResponse(it.code, headers, source.readByteArray()))
                    } catch (e: IOException) {
                        continuation.resumeWithException(HttpRequestClient.toApiError(e, null))
                    }
                }
            }
        })
    }
}
