/*
 * The HTTP transport as the app's Kotlin clients name it. Any ApiInterceptor serves: the social
 * and compute clients are handed the app's own; the web tools build a WebFetcher, which talks to
 * any public address through OkHttp and may follow redirects. callSuspending and sendSuspending
 * are the clients' names for intercept, get sends a GET with the given headers, and contentType is
 * a response's Content-Type header (empty when absent).
 */
package app.core

import java.io.IOException
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

typealias HttpClient2 = ApiInterceptor

fun HttpClient2(followRedirects: Boolean = false): ApiInterceptor = WebFetcher(followRedirects)

suspend fun ApiInterceptor.callSuspending(request: HttpRequest): HttpResponse = intercept(request)

suspend fun ApiInterceptor.sendSuspending(request: HttpRequest): HttpResponse = intercept(request)

suspend fun ApiInterceptor.get(uri: URI, headers: Map<String, String>): HttpResponse = intercept(HttpRequest(uri, "GET", headers))

val HttpResponse.contentType: String get() = header("Content-Type") ?: ""

class WebFetcher(followRedirects: Boolean) : ApiInterceptor {
    private val client: OkHttpClient = OkHttpClient.Builder()
        .followRedirects(followRedirects)
        .followSslRedirects(followRedirects)
        .build()

    override suspend fun intercept(request: HttpRequest): HttpResponse {
        if (request.beforeSend() == false) throw TransportException(FailureKind.NOT_SENT)
        val builder = Request.Builder().url(request.uri.toString())
        for ((name, value) in request.headers) builder.header(name, value)
        builder.method(request.method, request.body?.toRequestBody())
        val call = client.newBuilder()
            .connectTimeout(request.connectTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            .callTimeout(request.timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            .build()
            .newCall(builder.build())
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation(CallCanceller(call, 0))
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(TransportException(FailureKind.AMBIGUOUS))
                }

                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        try {
                            val source = it.body.source()
                            if (source.request(request.maxResponseBytes.toLong() + 1L)) {
                                continuation.resumeWithException(TransportException(FailureKind.OVERSIZED))
                                return
                            }
                            val headers = LinkedHashMap<String, String>()
                            for ((name, value) in it.headers) headers[name] = value
                            continuation.resume(HttpResponse(it.code, headers, source.readByteArray()))
                        } catch (e: IOException) {
                            onFailure(call, e)
                        }
                    }
                }
            })
        }
    }
}
