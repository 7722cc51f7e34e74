package app.core

import android.app.Activity
import android.webkit.WebView
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The friends call panel (CallPanel): its hang-up button (LaunchAction) marks the call ended and
// hangs it up on the server, and leaving the screen does the same and blanks its page
// (WebViewStopObserver on the screen's lifecycle). The panel itself can't show here: its page
// needs the WebView support library's message listener.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CallPanelTest {
    private class Owner : LifecycleOwner {
        val handle = LifecycleHandle(this)
        override fun getLifecycle() = handle
    }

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

    private val server = Server()
    private val job = Job()
    private val keeper = CacheKeeper(SocialApi(AccountKey(URI("https://social.example")), Tokens(), server),
        CoroutineScope(job), Dispatchers.Unconfined, object : EnabledGate {
            override fun invoke() = true
        })
    private val callId = "AbCdEfGhIjKlMnOpQrSt-_"

    @Test
    fun hangUpEndsTheCall() {
        val ended = StateFactory.stateOf(false)
        LaunchAction(keeper, callId, ended, 0).invoke()
        runBlocking { job.children.forEach { it.join() } }
        assertEquals(true, ended.value)
        assertEquals(1, server.seen.size)
        assertEquals("POST", server.seen[0].method)
        assertEquals("https://social.example/api/social/calls/AbCdEfGhIjKlMnOpQrSt-_/hangup", server.seen[0].uri.toString())
    }

    @Test
    fun leavingTheScreenHangsUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = WebView(activity)
        val ended = StateFactory.stateOf(false)
        val observer = WebViewStopObserver(keeper, callId, ended, StateFactory.stateOf(page))
        val owner = Owner()

        observer.handle(owner, LifecycleEvent.ON_PAUSE)
        assertEquals(0, server.seen.size)
        assertEquals(false, ended.value)

        observer.handle(owner, LifecycleEvent.ON_STOP)
        runBlocking { withTimeout(10_000) { job.children.forEach { it.join() } } }
        assertEquals(1, server.seen.size)
        assertEquals(true, ended.value)
        assertEquals("https://social.example/api/social/calls/AbCdEfGhIjKlMnOpQrSt-_/hangup", server.seen[0].uri.toString())
        assertEquals("about:blank", shadowOf(page).lastLoadedUrl)
    }
}
