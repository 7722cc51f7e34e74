/*
 * Sends an HttpRequest and returns its response. Implementations override one of intercept and
 * send, the two names callers use; execute is a third name for the same call.
 */
package app.core

interface ApiInterceptor {
    suspend fun intercept(request: HttpRequest): HttpResponse = send(request)

    suspend fun send(request: HttpRequest): HttpResponse = intercept(request)

    suspend fun execute(request: HttpRequest): HttpResponse = intercept(request)
}
