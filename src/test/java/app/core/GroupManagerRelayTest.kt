package app.core

import java.net.URI
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import server.LocalRelay

// An owned group is registered at the relay with its genesis, and a group operation (a new
// project) goes out through the relay to its members, this device included, and comes back into
// the stored log on the next refresh, which acknowledges it.
class GroupManagerRelayTest {
    private val relay = LocalRelay()

    @After
    fun stop() = relay.close()

    private val ann = CollabIdentity(ByteArray(32) { 3 }, ByteArray(32) { 4 })

    // The account's social server: Ann's profile, her bound device, and a relay grant.
    private val social = object : ApiInterceptor {
        override suspend fun intercept(request: HttpRequest): HttpResponse {
            val keys = ann.publicIdentity
            val body = when (request.uri.path.substringAfterLast("/")) {
                "me" -> """{"accountId":"acct-1","publicId":"ann","displayName":"Ann","customized":false,"emailVerified":true,
                    |"phoneVerified":false,"emailDiscoverable":true,"phoneDiscoverable":false,
                    |"capabilities":{"contactSearch":true,"emailVerification":true,"phoneVerification":false}}""".trimMargin()
                "bindings" -> """{"devices":[{"deviceId":"${keys.deviceId}","devicePublicKey":"${keys.signKey}",
                    |"x25519PublicKey":"${keys.boxKey}","boundAt":1}]}""".trimMargin()
                else -> """{"grant":"grant-1"}"""
            }
            return HttpResponse(200, emptyMap<String, String>(), body.toByteArray())
        }
    }

    private val tokens = object : TokenProvider {
        override suspend fun getToken(previousToken: TokenInfo) = TokenInfo("tok", Long.MAX_VALUE)

        override suspend fun getValidToken() = TokenInfo("tok", Long.MAX_VALUE)

        override fun isSignedIn() = true
    }

    private fun manager(store: ThreadIndex, gate: EnabledGate): GroupManager {
        val account = AccountKey(URI("https://social.example"))
        val api = SocialApi(account, tokens, social)
        val devices = GatewayClient(0)
        val sender = CollabOp(account, "acct-1", devices, api, gate)
        devices.setState(sender.id as String, ann, BindingState.BOUND)
        return GroupManager("acct-1", api, sender, relay.uri, store, gate, AuthConfig(AccountKey(URI("http://127.0.0.1:${relay.uri.port}"))))
    }

    @Test
    fun groupOperationGoesThroughTheRelayAndBackIntoTheLog() = runBlocking {
        val store = ThreadIndex(MemoryLogStore(), "acct-1")
        val manager = manager(store, object : EnabledGate {
            override fun invoke() = true
        })

        withTimeout(30_000) {
            val team = manager.createGroup("Crew")
            val teamId = team.teamId
            assertEquals(teamId, (relay.created.single()["team"] as JsonPrimitive).content)
            assertEquals(JsonPrimitive(LocalRelay.AUTHORITY), store.read().getValue(teamId).jsonObject["authority"])

            val project = mapOf("projectId" to JsonPrimitive(UUID.randomUUID().toString()), "name" to JsonPrimitive("Launch"))
            val submitted = manager.submit(teamId, "project.create", "project.created", project)
            val event = submitted.events.last() as kotlinx.serialization.json.JsonObject
            assertEquals(JsonPrimitive("project.created"), event["type"])
            val sent = relay.envelopes.single()
            assertEquals(setOf(ann.publicIdentity.deviceId), sent.to)
            assertFalse("todo" in store.read().getValue(teamId).jsonObject)

            // The next refresh reads the operation back from the relay, stores it and acknowledges it.
            val refreshed = manager.refresh(teamId)
            assertEquals(event, refreshed.events.last())
            assertTrue(sent.to.isEmpty())
            assertTrue(event in GroupManager.parseEvents(store.read().getValue(teamId).jsonObject))
        }
    }

    // An invite whose sync failed is renewed once it has expired, rather than refused for good.
    @Test
    fun anExpiredIssuedInviteIsReplacedByANewOne() = runBlocking {
        val store = ThreadIndex(MemoryLogStore(), "acct-1")
        var teamId = ""
        var failing = true
        // The gate closes once an invite is issued, so the sync after it fails.
        val manager = manager(store, object : EnabledGate {
            override fun invoke() = !failing || teamId.isEmpty() || "issued" !in store.read().getValue(teamId).jsonObject
        })
        withTimeout(30_000) {
            teamId = manager.createGroup("Crew").teamId
            assertTrue(runCatching { manager.invite(teamId) }.isFailure)
            // Three days on, the issued invite has expired.
            val state = store.read().getValue(teamId).jsonObject
            val issued = state.getValue("issued").jsonPrimitive.content
            val link = state.getValue("invites").jsonObject.getValue(issued).jsonPrimitive.content
            val invite = Json.parseToJsonElement(Base64.getUrlDecoder().decode(link.substringAfter(':')).decodeToString()).jsonObject
            val expired = "torderel-team:" + TeamKeyCodec.base64UrlEncode(JsonObject(invite + ("expiresAt" to JsonPrimitive(1))).toString().toByteArray())
            store.write(teamId, JsonObject(state + ("invites" to JsonObject(mapOf(issued to JsonPrimitive(expired))))))
            failing = false

            val token = manager.invite(teamId)
            assertTrue(Features.parseInvite(token)!!.expiresAt > System.currentTimeMillis())
            assertFalse("issued" in store.read().getValue(teamId).jsonObject)
        }
    }
}
