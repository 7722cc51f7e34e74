package app.core

import java.net.URI
import java.security.SecureRandom
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import server.LocalRelay

// A digest committed to a team channel is sealed and sent through the relay to the other member,
// whose sync opens, stores and acknowledges it; the sender's next sync takes the relay's read
// receipt and marks the recipient RECEIVED.
class ChannelSyncRelayTest {
    private val relay = LocalRelay()

    @After
    fun stop() = relay.close()

    private fun identity(fill: Int) = CollabIdentity(ByteArray(32) { fill.toByte() }, ByteArray(32) { (fill + 1).toByte() })

    private fun person(publicId: String, name: String, device: CollabIdentity): GroupBinding {
        val keys = device.publicIdentity
        return GroupBinding(publicId, name, listOf(DeviceRecord(0L, keys.deviceId, keys.signKey, keys.boxKey)))
    }

    // One device's channel sync: its own record store, the team's events as fetched, no team token.
    private fun channelSync(device: CollabIdentity, teamId: String, events: List<*>) = ChannelSync(
        relay.uri, LocalDeviceProvider { device }, TypedHolder(20, MemoryLogStore()).createTeamReport(device.publicIdentity.id),
        GroupStateSource { TeamStateBuilder.buildTeamState(teamId, events, null) }, { null }, { true },
        AppSettings(AccountKey(URI("http://127.0.0.1:${relay.uri.port}"))), null, { _, _, _, _ -> }, { true },
    )

    @Test
    fun committedDigestReachesThePeerAndComesBackReceived() = runBlocking {
        val ann = identity(5)
        val bob = identity(7)
        val people = listOf(person("annie", "Ann", ann), person("bobby", "Bob", bob))
        val random = SecureRandom()
        val created = TeamProtocol.createChannel(ann, people, "direct", "Ann and Bob", Supplier2 { System.currentTimeMillis() - 60_000 },
            Supplier2 { UUID.randomUUID().toString() }, Transform { n -> ByteArray(n as Int).also(random::nextBytes) })
        val metadata = JsonObject(mapOf("closed" to JsonPrimitive(false), "publication" to created.publication))
        val space = TeamProtocol.decodeDirectPublication(ann, people, metadata)
        val teamId = space.state.teamId
        val annSync = channelSync(ann, teamId, space.events)
        val bobSync = channelSync(bob, teamId, space.events)
        val self = ann.publicIdentity.id
        val peer = bob.publicIdentity.id

        withTimeout(30_000) {
            val commit = annSync.prepareChannelCommit(teamId, created.envelope.channel)
            assertEquals(listOf(peer), commit.recipients)
            assertEquals(mapOf(peer to ReportState.HELD), annSync.confirm(commit).statuses)
            assertEquals(setOf(peer), relay.envelopes.single().to)

            val received = bobSync.sync(teamId).single()
            assertEquals(commit.id, received.id)
            assertEquals(self, received.author)
            assertEquals(commit.text, received.text)
            assertEquals(emptySet<String>(), relay.envelopes.single().to)

            val sent = annSync.sync(teamId).single()
            assertEquals(mapOf(peer to ReportState.RECEIVED), sent.statuses)
            assertEquals(emptyList<Pair<String, String>>(), relay.receiptsFor(self))
        }
    }
}
