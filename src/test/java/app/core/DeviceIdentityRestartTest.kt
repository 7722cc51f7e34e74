package app.core

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.security.MessageDigest
import java.security.Security
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// A device added to the account stays bound after a restart: the identity store that the app
// hands CollabOp (SyncManager's lookup, kind 25 over the team store) keeps its record in the
// credential store, so a store made anew over the same files reads the same identity back.
@RunWith(RobolectricTestRunner::class)
class DeviceIdentityRestartTest {
    private val instance = object : AppInstance {
        override fun instanceId() = "i1"
    }
    private val gate = object : EnabledGate {
        override fun invoke() = true
    }
    private val tokens = object : TokenProvider {
        override suspend fun getToken(previousToken: TokenInfo) = previousToken
        override suspend fun getValidToken() = TokenInfo("tok-1", Long.MAX_VALUE)
        override fun isSignedIn() = true
    }

    private fun identities() =
        GatewayClient(25, TeamStateStore(PrefixedStore(EncryptedCredentialStore(RuntimeEnvironment.getApplication()), "team-state.")))

    @Test
    fun addedDeviceIsStillBoundAfterRestart() {
        MemoryKeyStore.install()
        val bound = ArrayList<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val sent = exchange.requestBody.readBytes().decodeToString()
            val reply = when {
                path == "/api/social/me" -> """{"accountId":"u1","publicId":"annie","displayName":"Ann","customized":false,
                    |"emailVerified":true,"phoneVerified":false,"emailDiscoverable":false,"phoneDiscoverable":false,
                    |"capabilities":{"contactSearch":false,"emailVerification":false,"phoneVerification":false}}""".trimMargin()
                path == "/api/social/bindings" && exchange.requestMethod == "POST" -> {
                    val claim = Json.parseToJsonElement(sent).jsonObject
                    val key = claim.getValue("devicePublicKey").jsonPrimitive.content
                    val id = Base64Url.encode(MessageDigest.getInstance("SHA-256").digest(Base64Url.decode(key))).take(22)
                    """{"boundAt":1,"deviceId":"$id","devicePublicKey":"$key","x25519PublicKey":"${claim.getValue("x25519PublicKey").jsonPrimitive.content}"}"""
                        .also { bound.add(it) }
                }
                path == "/api/social/bindings" -> """{"devices":[${bound.joinToString(",")}]}"""
                else -> "{}"
            }
            val bytes = reply.toByteArray()
            exchange.responseHeaders.add("Connection", "close")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val api = SocialApi(AccountKey(URI("http://127.0.0.1:${server.address.port}")), tokens, HttpClient2())
            val added = runBlocking { CollabOp(instance, "u1", identities(), api, gate).bindOrRetry() }
            assertEquals(BindingState.BOUND, added.state)

            val restarted = CollabOp(instance, "u1", identities(), api, gate)
            val status = runBlocking { restarted.fetchBindingValue() }
            assertEquals(BindingState.BOUND, status.state)
            assertEquals(added.identity, status.identity)

            // A record that no longer decrypts is a key conflict, and no new identity replaces it.
            EncryptedCredentialStore(RuntimeEnvironment.getApplication()).atomicFileFor(restarted.id as String)
                .baseFile.writeBytes(ByteArray(40))
            assertEquals(BindingState.KEY_CONFLICT, runBlocking { CollabOp(instance, "u1", identities(), api, gate).bindOrRetry() }.state)
        } finally {
            server.stop(0)
            Security.removeProvider("AndroidKeyStore")
        }
    }
}
