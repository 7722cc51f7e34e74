/*
 * Checks outgoing requests against the configured endpoint's social API and sends only those that
 * pass. The constructor and intercept both branch on kind. Kind 0 checks origin, path prefix,
 * normalized form and the request's own permission check, then builds an OkHttp call and suspends
 * until ResponseCallbacks resumes it. Other kinds apply stricter limits on encoding, timeout,
 * sizes and headers, send non-PATCH requests through SocialTransport, and allow PATCH only for the
 * privacy endpoint under a timeout. A request that fails any check raises DeliveryException with
 * NOT_SENT, and the client is built lazily on the first send.
 */
package app.core

import app.core.CollabUtilsKt.isSameOrigin
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SocialApiInterceptor(
    private val config: AppSettings,
    private val kind: Int,
) : ApiInterceptor {

    private val fallback: SocialApiInterceptor?
    val client: Lazy<Any>

    init {
        when (kind) {
            1 -> {
                // Kind 1 never completes construction.
                config.isSocialProxyEnabled()
                throw IllegalArgumentException("Failed requirement.")
            }
            else -> {
                fallback = if (config.isSocialProxyEnabled()) SocialApiInterceptor(config, 1) else null
                client = lazy(ClientFactory(25, this))
            }
        }
    }

    @Throws(DeliveryException::class)
    override suspend fun intercept(request: HttpRequest): HttpResponse {
        when (kind) {
            0 -> {
                val base = config.endpoint
                val uri = request.uri
                val isAllowed = request.isAllowed
                // The request is accepted only if it targets the same origin as the configured
                // endpoint.
                if (isSameOrigin(base.origin, uri)) {
                    val rawPath = uri.rawPath
                    // Requiring the URI to equal its normalized form rejects paths with dot
                    // segments, so "/api/social/../admin" normalizes to "/admin" and is refused
                    // even though it starts with the prefix.
                    if (rawPath.startsWith("/api/social/") && uri.normalize() == uri && isAllowed()) {
                        val direct = fallback
                        if (direct != null) {
                            return direct.intercept(request)
                        }
                        var body: RequestBody? = null
                        val bytes = request.body
                        if (bytes != null) {
                            // A present body is always sent as JSON, whatever Content-Type header
                            // the request carries.
                            body = bytes.toRequestBody("application/json".toMediaType())
                        }
                        val builder = Request.Builder()
                        builder.url(uri.toString())
                        builder.method(request.method, body)
                        for ((name, value) in request.headers) {
                            builder.header(name, value)
                        }
                        // The permission check travels with the call as a RequestGuardTag, stored
                        // under its own class as the key.
                        builder.tag(RequestGuardTag::class.java, RequestGuardTag(isAllowed))
                        // This branch expects the lazily built client to be an OkHttpClient.
                        val call = (client.value as OkHttpClient).newCall(builder.build())
                        // This sets the whole-call timeout for this call alone, from the request's
                        // timeoutMillis.
                        call.timeout().timeout(request.timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
                        // The cancellation handler is registered before enqueue, so a cancellation
                        // that comes during or right after enqueueing still reaches CallCanceller
                        // with this call.
                        return suspendCancellableCoroutine { continuation ->
                            continuation.invokeOnCancellation(CallCanceller(call, 1))
                            call.enqueue(ResponseCallbacks(21, continuation, request))
                        }
                    }
                }
                // Reached when the origin, prefix, normalization or permission check fails.
                throw DeliveryException(FailureKind.NOT_SENT)
            }
            else -> {
                val uri = request.uri
                val body = request.body
                val timeout = request.timeoutMillis
                val base = config.endpoint
                // Unlike kind 0, a URI with a fragment is refused here.
                if (isSameOrigin(base.origin, uri) && uri.fragment == null) {
                    val rawPath = uri.rawPath
                    if (rawPath.startsWith("/api/social/") && uri.normalize() == uri) {
                        // Refusing any '%' in the raw path keeps encoded characters out of the
                        // prefix and normalization checks, and a zero or negative timeout is
                        // refused.
                        if (!uri.rawPath.contains('%') && request.isAllowed() && timeout > 0) {
                            val limit = request.maxResponseBytes
                            // The response cap must lie within 0 to 1048576 inclusive, so -1 or
                            // 2000000 fail; the body may be absent or at most 8192 bytes.
                            if (limit in 0..1048576 && (body == null || body.size <= 8192)) {
                                // Only a few headers are allowed, with printable ASCII values of bounded length.
                                val headersValid = request.headers.all { (key, value) ->
                                    val allowed = setOf("authorization", "accept", "content-type")
                                    // Names are lowercased with Locale.ROOT, so "Content-Type"
                                    // passes; values must be 0x20 to 0x7E, so a tab, CR or LF
                                    // fails.
                                    allowed.contains(key.lowercase(Locale.ROOT)) &&
                                        value.length <= 8192 &&
                                        value.all { it in ' '..'~' }
                                }
                                if (headersValid) {
                                    if (request.method != "PATCH") {
                                        // Any method but PATCH goes out here in DIRECT mode, and
                                        // only PATCH reaches the privacy checks below.
                                        return (client.value as SocialTransport).execute(
                                            request,
                                            null,
                                            TransportMode.DIRECT,
                                            false,
                                        )
                                    }
                                    // PATCH is accepted only for this exact path, with no query
                                    // string and with a body.
                                    if (uri.rawPath != "/api/social/me/privacy" ||
                                        uri.rawQuery != null ||
                                        body == null
                                    ) {
                                        throw DeliveryException(FailureKind.NOT_SENT)
                                    }
                                    // PrivacyUpdateBlock shares this flag, and it is read only
                                    // after a timeout to choose the status.
                                    val sent = AtomicBoolean()
                                    val response = withTimeoutOrNull(
                                        timeout.toLong(),
                                        PrivacyUpdateBlock(uri, request, this, sent, 10),
                                    )
                                    // On timeout the request may already have reached the server.
                                    return response ?: throw DeliveryException(
                                        if (sent.get()) FailureKind.AMBIGUOUS else FailureKind.NOT_SENT,
                                    )
                                }
                            }
                        }
                    }
                }
                // Every failed check in this branch ends here.
                throw DeliveryException(FailureKind.NOT_SENT)
            }
        }
    }
}
