package app.core

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The account the client tests sign in with: stored credentials (user u1, token tok-1 expiring at
// expiresAt) for a server on this machine, loaded by the session manager as at start. Needs the
// DirectoryFsyncLinux shadow.
fun signedInManager(port: Int, expiresAt: Long = Long.MAX_VALUE): SessionManager {
    MemoryKeyStore.install()
    val context = RuntimeEnvironment.getApplication()
    val account = AccountKey(URI("http://127.0.0.1:$port"))
    val credentials = EncryptedCredentialStore(context)
    credentials.saveAccount(
        AccountCredential(account, AccountInfo2("u1", "Ann", "ann@example.org"), TokenInfo("tok-1", expiresAt), RefreshToken("r1"), "d1", false),
    )
    val manager = SessionManager(AuthConfig(account), credentials)
    runBlocking { manager.loadSession() }
    manager.authSession = AuthSession(manager, CoroutineScope(Dispatchers.IO), Dispatchers.IO, "torderel-android", UriHandler(UriOwner(LinkLauncher(context)), 0))
    return manager
}

// A server on this machine for the client tests: each request takes the next scripted reply
// (status, body) and is recorded as its path and the given request header.
class ScriptedServer(header: String) {
    val replies = ArrayDeque<Pair<Int, String>>()
    val seen = ArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            seen.add(exchange.requestURI.path + " " + exchange.requestHeaders.getFirst(header))
            val (status, body) = replies.removeFirst()
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    val port: Int get() = server.address.port

    fun stop() = server.stop(0)
}

// The client tests' shared setup: a scripted server recording the given header, stopped after
// each test with the keystore that signedInManager installs.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [DirectoryFsyncLinux::class])
abstract class SignedInClientBase(header: String) {
    protected val server = ScriptedServer(header)
    protected val replies = server.replies
    protected val seen = server.seen

    @After
    fun stop() {
        server.stop()
        java.security.Security.removeProvider("AndroidKeyStore")
    }
}
