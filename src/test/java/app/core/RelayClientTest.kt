package app.core

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.security.MessageDigest
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.bouncycastle.math.ec.rfc8032.Ed25519
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

// The relay client signs each request with the device key, adopts the relay's clock after a
// staleTimestamp refusal, and checks every reply before handing it on.
class RelayClientTest {
    private val replies = ArrayDeque<Pair<Int, String>>()
    private val auth = ArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            auth.add(exchange.requestHeaders.getFirst("Authorization"))
            val (status, body) = replies.removeFirst()
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private val team = "Team_0123456789abcdefg"
    private val device = "Dev_0123456789abcdefgh"

    private fun usage(next: Long) = """{"team":"$team","rosterVersion":2,"receiptsKept":0,"joinRequestsKept":1,
        |"kept":{"count":1,"bytes":10},"deleted":{"acked":0,"expired":0,"removed":0},
        |"recipients":[{"deviceId":"$device","count":1,"bytes":10,"nextExpiresAt":$next,"lastExpiresAt":50}]}""".trimMargin()

    private fun client(identity: CollabIdentity): RelayClient {
        val origin = "http://127.0.0.1:${server.address.port}"
        return RelayClient(URI("$origin/relay"), identity, {}, AppSettings(AccountKey(URI(origin))))
    }

    @Test
    fun signedRequestRetriesOnRelayClockAndChecksTheReply() = runBlocking {
        val identity = CollabIdentity(ByteArray(32) { 1 }, ByteArray(32) { 2 })
        val relayTime = System.currentTimeMillis() + 3_600_000
        replies.add(401 to """{"error":"staleTimestamp","serverTime":$relayTime}""")
        replies.add(200 to usage(40))
        val client = client(identity)

        assertEquals(2L, RelayClient.readLong("rosterVersion", client.getUsage(team)))
        assertTrue(client.serverClockOffset in 3_590_000..3_600_000)
        val fields = auth[1].removePrefix("TorderelDevice ").split(",").associate { it.substringBefore("=") to it.substringAfter("=") }
        val ts = fields.getValue("ts").toLong()
        assertTrue(ts >= relayTime)
        val empty = MessageDigest.getInstance("SHA-256").digest(ByteArray(0)).joinToString("") { "%02x".format(it) }
        val signed = listOf("torderel-relay-v1", "GET", "/relay/v1/teams/$team/usage", empty, ts, fields.getValue("nonce")).joinToString("\n").toByteArray()
        val key = Base64.getUrlDecoder().decode(identity.publicIdentity.signKey)
        val sig = Base64.getUrlDecoder().decode(fields.getValue("sig"))
        assertTrue(Ed25519.verify(sig, 0, key, 0, signed, 0, signed.size))

        // A recipient whose next expiry comes after its last one makes the reply invalid.
        replies.add(200 to usage(60))
        try {
            client.getUsage(team)
            fail("an inconsistent reply was accepted")
        } catch (expected: IllegalArgumentException) {
        }
        replies.add(403 to """{"error":"badSignature"}""")
        try {
            client.getUsage(team)
            fail("a refusal was accepted")
        } catch (refused: RelayException) {
            assertEquals(403, refused.status)
            assertEquals("badSignature", refused.error)
        }
    }
}
