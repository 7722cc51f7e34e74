/*
 * What the social transport (SocialApiInterceptor) sends through: the OkHttp client it builds on
 * first use, which refuses a call whose permission check (its RequestGuardTag) no longer passes,
 * the callback that turns a call's answer into an HttpResponse, the proxy transport this build does
 * not offer, and the privacy update that goes out over its own socket.
 */
package app.core

import java.io.IOException
import java.net.URI
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

/** A call's permission check, carried as its tag. */
class RequestGuardTag(val check: () -> Boolean)

/** Builds the social client: no redirects, and each call's guard checked just before it is sent. */
class ClientFactory(val kind: Int, val owner: SocialApiInterceptor) : () -> Any {
    override fun invoke(): Any = OkHttpClient.Builder()
        .followRedirects(false)
        .followSslRedirects(false)
        .addNetworkInterceptor { chain ->
            val guard = chain.request().tag(RequestGuardTag::class.java)
            if (guard != null && !guard.check()) throw IOException("Request no longer allowed")
            chain.proceed(chain.request())
        }
        .build()
}

/** Resumes with the answer, its body read up to the request's cap; a failed call is AMBIGUOUS. */
class ResponseCallbacks(
    val kind: Int,
    val continuation: CancellableContinuation<HttpResponse>,
    val request: HttpRequest,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(DeliveryException(FailureKind.AMBIGUOUS))
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            try {
                val source = it.body.source()
                if (source.request(request.maxResponseBytes.toLong() + 1L)) {
                    continuation.resumeWithException(DeliveryException(FailureKind.OVERSIZED))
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
}

enum class TransportMode { DIRECT }

/** The proxy transport of social calls. */
interface SocialTransport {
    suspend fun execute(request: HttpRequest, stream: Any?, mode: TransportMode, retry: Boolean): HttpResponse
}

/**
 * Sends the privacy PATCH over a socket of its own (ConnectionTask2 in its socket mode), on an IO
 * thread; sent is set once request bytes may have gone out.
 */
fun PrivacyUpdateBlock(uri: URI, request: HttpRequest, owner: SocialApiInterceptor, sent: AtomicBoolean, kind: Int): suspend CoroutineScope.() -> HttpResponse = {
    val scope = this
    suspendCoroutineUninterceptedOrReturn { SocketCalls.start(scope, it, uri, request, owner, sent) }
}
