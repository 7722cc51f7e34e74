package app.core

import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

// The friends call panel's hang-up button (LaunchAction) marks the call ended and hangs it up on
// the server.
class CallEndTest {
    private class Tokens : TokenProvider {
        override suspend fun getToken(previousToken: TokenInfo) = TokenInfo("t", Long.MAX_VALUE)
        override suspend fun getValidToken() = TokenInfo("t", Long.MAX_VALUE)
        override fun isSignedIn() = true
    }

    private class Server : ApiInterceptor {
        val seen = ArrayList<HttpRequest>()

        override suspend fun intercept(request: HttpRequest): HttpResponse {
            seen.add(request)
            return HttpResponse(200, emptyMap<String, String>(), "{}".toByteArray())
        }
    }

    @Test
    fun hangUpEndsTheCall() {
        val server = Server()
        val api = SocialApi(AccountKey(URI("https://social.example")), Tokens(), server)
        val gate = object : EnabledGate {
            override fun invoke() = true
        }
        val job = Job()
        val keeper = CacheKeeper(api, CoroutineScope(job), Dispatchers.Unconfined, gate)
        val ended = StateFactory.stateOf(false)
        val callId = "AbCdEfGhIjKlMnOpQrSt-_"
        LaunchAction(keeper, callId, ended, 0).invoke()
        runBlocking { job.children.forEach { it.join() } }
        assertEquals(true, ended.value)
        assertEquals(1, server.seen.size)
        assertEquals("POST", server.seen[0].method)
        assertEquals("https://social.example/api/social/calls/AbCdEfGhIjKlMnOpQrSt-_/hangup", server.seen[0].uri.toString())
    }
}
