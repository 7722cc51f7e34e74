package com.torderel.app

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import app.core.AccountKey
import app.core.AppComponent
import app.core.AppSettings
import app.core.Base64Url
import app.core.AuthConfig
import app.core.BoardTask
import app.core.ChannelCrypto
import app.core.CollabIdentity
import app.core.DeviceBinding
import app.core.CreateGrantSource
import app.core.DeviceKeys
import app.core.EnabledGate
import app.core.Features
import app.core.GroupManager
import app.core.GroupBinding
import app.core.GroupKeys
import app.core.LayoutNode
import app.core.LogStore
import app.core.RefreshOptions
import app.core.RelayClient
import app.core.RoomBotEvent
import app.core.SemanticsConfiguration
import app.core.SyncManager
import app.core.TeamCrypto
import app.core.TeamProtocol
import app.core.ThreadIndex
import app.core.page
import app.core.send
import java.net.URI
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.LocalRelay

// The teams jobs from the signed-in start: the groups route shows the people panel until this
// device is added to the account there; then it is the team hub over the account's relay (a
// LocalRelay under the account server's /relay, whose address is the torderel.server setting):
// a group is made there, a group's channel is its thread with what the relay holds for it, a
// team's to-dos are answered from its activity, and the teams hub's search opens the search.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class TeamsFromStartTest : FromStart() {
    private fun keys(seed: Int) = CollabIdentity(ByteArray(32) { seed.toByte() }, ByteArray(32) { (seed + 1).toByte() }).publicIdentity
        .let { """{"devices":[{"boundAt":1,"deviceId":"${it.deviceId}","devicePublicKey":"${it.signKey}","x25519PublicKey":"${it.boxKey}"}]}""" }

    // The device the account binds (its POST /bindings), as the server lists it.
    private fun binding(claim: String): String {
        val json = Json.parseToJsonElement(claim).jsonObject
        val key = json.getValue("devicePublicKey").jsonPrimitive.content
        val id = Base64Url.encode(MessageDigest.getInstance("SHA-256").digest(Base64Url.decode(key))).take(22)
        return """{"boundAt":1,"deviceId":"$id","devicePublicKey":"$key","x25519PublicKey":"${json.getValue("x25519PublicKey").jsonPrimitive.content}"}"""
    }

    private val bound = ArrayList<String>()
    private lateinit var relay: LocalRelay

    @Before
    fun start() {
        serve { method, path, sent ->
            when {
                path == "/api/social/me" -> """{"accountId":"u1","publicId":"annie","displayName":"Ann","customized":false,"emailVerified":true,
                    |"phoneVerified":false,"emailDiscoverable":false,"phoneDiscoverable":false,
                    |"capabilities":{"contactSearch":false,"emailVerification":false,"phoneVerification":false}}""".trimMargin()
                path == "/api/social/friends" -> """{"items":[{"publicId":"bobby","displayName":"Bob","remark":"","createdAt":1},
                    |{"publicId":"catty","displayName":"Cat","remark":"","createdAt":1}]}""".trimMargin()
                path == "/api/social/friends/bobby/devices" -> keys(3)
                path == "/api/social/friends/catty/devices" -> keys(5)
                path == "/api/social/bindings" && method == "POST" -> binding(sent).also { bound.add(it) }
                path == "/api/social/bindings" -> """{"devices":[${bound.joinToString(",")}]}"""
                path == "/api/social/relay/create-grant" -> """{"grant":"g-1"}"""
                path.startsWith("/api/social/") -> """{"items":[]}"""
                else -> null
            }
        }
        relay = LocalRelay(server)
        startSignedIn()
    }

    private val app: SyncManager
        get() = ((RuntimeEnvironment.getApplication() as TorderelApplication).component.value as AppComponent).syncManager

    private fun type(text: String) {
        owner.tap(owner.allNodes().first { (it as LayoutNode).semantics.get(SemanticsConfiguration.EDITABLE_TEXT) != null } as LayoutNode)
        settle()
        // The field's text is replaced.
        owner.onCreateInputConnection(EditorInfo()).deleteSurroundingText(256, 0)
        settle()
        owner.onCreateInputConnection(EditorInfo()).commitText(text, 1)
        settle()
    }

    // From the home, the groups route's people panel, where this device is added; then the team hub.
    private fun addThisDevice() {
        tap("What can I help with?")
        tap("home.search")
        tap("search.groups")
        tap("Devices")
        tap("Add this device")
        await("not bound") { bound.isNotEmpty() }
    }

    @Test
    fun deviceAddedThenAGroupIsMadeAtTheRelay() {
        addThisDevice()
        group()
        assertEquals(1, relay.created.size)
    }

    @Test
    fun teamHubsSearchOpensTheSearch() {
        addThisDevice()
        tap("route.back")
        tap("route.back")
        tap("drawer.open")
        tap("collab.knowledge.glance")
        await("collab.screen") { owner.findByTag("collab.screen") != null }
        assertNotNull(owner.findByTag("gateway.panel"))
        tap("collab.search")
        await("search.screen") { owner.findByTag("search.screen") != null }
    }

    // A group with Bob and Cat made on the groups screen, opened there.
    private fun group() {
        tap("Create group")
        type("Trip")
        tap("group.friend.bobby")
        tap("group.friend.catty")
        owner.tap(owner.findByText("Create group"))
        await("no space") { relay.spaces.isNotEmpty() }
        // The form closes once the group is made; the group then opens from the list.
        openFromList("Trip") { owner.findByTag("group.channel") != null }
    }

    // Taps [name] in the groups list (its buttons wait for the list's load, and a tap during it is
    // lost) until its page shows.
    private fun openFromList(name: String, shown: () -> Boolean) = await("$name's page") {
        if (!shown()) tap(name)
        shown()
    }

    private val bob = CollabIdentity(ByteArray(32) { 3 }, ByteArray(32) { 4 })

    private fun binding(id: String, name: String, keys: DeviceKeys) = GroupBinding(id, name, listOf(DeviceBinding(1, keys.deviceId, keys.signKey, keys.boxKey)))

    @Test
    fun groupsChannelIsItsThreadWithWhatTheRelayHoldsAndItsRoomPieces() {
        // A bot's task run on the first message, as Bob's bot section sends it (RoomBotEvent).
        val run = RoomBotEvent(RefreshOptions.TASK, "packer", "Packer", "Pack it", UUID.randomUUID().toString(), listOf(ITEM), null).toMessage()
        bobsGroupSays("Bring water", run)
        awaitText("Bring water")
        tap("Packer")
        awaitText("Waiting")
    }

    // Bob's group with Ann and Cat, whose channel holds [texts] (the first under the id ITEM), opened as Ann's thread.
    private fun bobsGroupSays(vararg texts: String) {
        addThisDevice()
        // Bob's app makes a group with Ann and Cat (GroupKeys.createGroup) and puts it at the relay,
        // then seals a message in its channel (the app's own channel code) and sends it there.
        val ann = Json.parseToJsonElement(bound.single()).jsonObject
        val annKeys = DeviceKeys(ann.getValue("deviceId").jsonPrimitive.content, ann.getValue("devicePublicKey").jsonPrimitive.content,
            ann.getValue("x25519PublicKey").jsonPrimitive.content)
        val cat = CollabIdentity(ByteArray(32) { 5 }, ByteArray(32) { 6 }).publicIdentity
        val created = GroupKeys.createGroup(bob, binding("bobby", "Bob", bob.publicIdentity), listOf(binding("annie", "Ann", annKeys),
            binding("catty", "Cat", cat)), "Trip")
        val relayClient = RelayClient(URI("http://127.0.0.1:${server.address.port}/relay"), bob, {}, AppSettings(AccountKey.DEFAULT))
        val space = JsonObject(mapOf("closed" to JsonPrimitive(false), "publication" to created.publication))
        val state = TeamProtocol.decodeGroupPublication(bob, null, space, null).page
        val channel = ChannelCrypto.channels(bob, state).first().id
        runBlocking {
            relayClient.putSpace(state.teamId, created.publication)
            texts.forEachIndexed { i, text ->
                val packet = ChannelCrypto.seal(bob, state, channel, text, i + 1L, System.currentTimeMillis(), if (i == 0) ITEM else UUID.randomUUID().toString())
                relayClient.send(state.teamId, packet.id, packet.recipients, packet.payload, "relay", 604_800, null)
            }
        }
        // The groups screen loads the group as it opens again; its channel is the group's thread.
        tap("route.back")
        tap("search.groups")
        openFromList("Trip") { owner.findByTag("group.channel") != null }
        tap("group.channel")
    }

    // This account's team made on the groups screen, with a project in it.
    private fun team(): String {
        tap("Create team")
        type("Crew")
        owner.tap(owner.findByText("Create team"))
        await("no team") { relay.created.isNotEmpty() }
        val teamId = relay.created.single().getValue("team").jsonPrimitive.content
        submit(teamId, "project.created", "projectId" to PROJECT, "name" to "Trip")
        return teamId
    }

    @Test
    fun createTeamEmptiesTheFormAndListsTheTeamAndBackFromItReturnsToTheList() {
        addThisDevice()
        team()
        // The form closed once the team was made; its page opens from the list, and Back returns there.
        openFromList("Crew") { owner.findByText("Invite") != null }
        tap("route.back")
        awaitText("Join team")
        assertNull(owner.findByText("Invite"))
        tap("Create team")
        assertNull(owner.findByText("Crew"))
    }

    @Test
    fun peoplePanelIsReachedAfterTheDeviceIsAdded() {
        addThisDevice()
        tap("groups.people")
        tap("People")
        awaitText("Cat")
        back()
        tap("route.back")
        awaitText("Join team")
    }

    @Test
    fun hubListsTheTeamsGroupsAndFriendsChatsAndATapOpensEach() {
        addThisDevice()
        group()
        tap("route.back")
        awaitText("Join team")
        tap("route.back")
        tap("route.back")
        tap("drawer.open")
        tap("collab.knowledge.glance")
        awaitText("Bob")
        // A group opens its thread; a friend's chat opens as the root's chat.
        tap("Trip")
        await("thread") { owner.findByTag("group.chat") == null && owner.findByText("Trip") != null && owner.findByTag("collab.screen") == null }
        back()
        tap("collab.chat.bobby")
        await("group.chat") { owner.findByTag("group.chat") != null }
    }

    @Test
    fun joinTeamSendsTheInvitesJoinAndTheOwnerAdmitsTheDevice() {
        addThisDevice()
        // Bob's device makes a team and an invite to it with the app's own team code: the team at
        // the relay (TeamCrypto.createTeam) kept by a manager of its own, the invite as
        // GroupManager.invite makes it.
        val relayUri = URI("http://127.0.0.1:${server.address.port}/relay")
        val (teamId, events, genesis) = TeamCrypto.createTeam(bob, "Crew", "Bob", System.currentTimeMillis()).let { Triple(it.first as String, it.second as List<*>, it.third as JsonObject) }
        val authority = runBlocking { RelayClient(relayUri, bob, {}, AppSettings(AccountKey.DEFAULT)).createTeamV2(teamId, genesis, CreateGrantSource { _, _ -> "g-1" }) }
        val ann = app.collabFlow.value!!.threads
        val kept = HashMap<String, String>()
        val manager = GroupManager("bob", ann.remote, ann.sender, relayUri, ThreadIndex(object : LogStore {
            override fun getString(key: String) = kept[key]
            override fun putString(key: String, value: String) { kept[key] = value }
            override fun flush() {}
        }, "bob"), object : EnabledGate { override fun invoke() = true }, AuthConfig(AccountKey.DEFAULT))
        val state = Json.parseToJsonElement("""{"owned":"${bob.publicIdentity.id}","revision":1,"invites":{},"authority":"$authority"}""").jsonObject
        manager.saveState(teamId, JsonObject(state + ("events" to JsonArray(events.map { it as JsonObject }))))
        val invite = TeamCrypto.acceptInvite(bob, runBlocking { manager.commitState(teamId, bob, null) }, relayUri, authority, System.currentTimeMillis())
        val link = invite.first as String
        manager.saveState(teamId, JsonObject(manager.loadState(teamId) + mapOf("invites" to JsonObject(mapOf(Features.parseInvite(link).inviteId to JsonPrimitive(link))),
            "events" to JsonArray(manager.loadState(teamId).getValue("events").jsonArray + (invite.second as JsonObject)))))
        // An invalid invite is refused; Bob's is sent to the relay, and the team waits on its owner.
        tap("Join team")
        type("torderel-team:e30")
        owner.tap(owner.findByText("Join team"))
        awaitText("Group sync failed.")
        type(link)
        owner.tap(owner.findByText("Join team"))
        tap(teamId)
        awaitText("Join request pending")
        // Bob's device admits it, as its next sync does; the team then shows under its name.
        runBlocking { manager.commitState(teamId, bob, null) }
        tap("route.back")
        awaitText("Crew")
    }

    // An event of this account's in its team, sent through the team's own manager.
    private fun submit(teamId: String, type: String, vararg body: Pair<String, String>) =
        runBlocking { app.collabFlow.value!!.threads.submit(teamId, type, type, body.associate { it.first to JsonPrimitive(it.second) }) }

    private fun todo(teamId: String, id: String, title: String) {
        submit(teamId, "task.created", "taskId" to id, "projectId" to PROJECT, "title" to title)
        val self = runBlocking { app.collabFlow.value!!.threads.sender.requireBoundIdentity() }.publicIdentity.id
        submit(teamId, "task.assigned", "taskId" to id, "assignee" to self)
    }

    @Test
    fun teamActivitysToDosAreAnswered() {
        addThisDevice()
        val teamId = team()
        todo(teamId, PACK, "Pack")
        todo(teamId, BOOK, "Book")
        // The hub's buttons are enabled once it has loaded.
        await("team.activity.title") {
            if (owner.findByTag("team.activity.title") == null) tap("To-dos")
            owner.findByTag("team.activity.title") != null
        }
        tap("todo.filter.assigned")
        // Each card's buttons carry its title as their tag: accept, then decline.
        await("Pack's buttons") { tagged("Pack").size == 2 }
        owner.tap(tagged("Pack")[0])
        await("Accepted, Book's buttons") { owner.findByText("Accepted") != null && tagged("Book").size == 2 }
        owner.tap(tagged("Book")[1])
        settle()
        // The decline dialog's own button, with the reason left empty.
        owner.tap(owner.allNodes().last { "Decline" in (it as LayoutNode).semantics.text } as LayoutNode)
        awaitText("Declined")
        val tasks = runBlocking { app.collabFlow.value!!.threads.refresh(teamId) }.tasks.associateBy { (it as BoardTask).taskId }
        assertEquals("accepted", (tasks.getValue(PACK) as BoardTask).acceptance)
        assertEquals("declined", (tasks.getValue(BOOK) as BoardTask).acceptance)
        assertEquals(null, (tasks.getValue(BOOK) as BoardTask).declineReason)
    }

    // The back key, as the host sends it.
    private fun back() {
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) controller.get().dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        settle()
    }

    private fun tagged(tag: String) = owner.allNodes().map { it as LayoutNode }.filter { it.semantics.get(SemanticsConfiguration.TEST_TAG) == tag }

    companion object {
        const val PROJECT = "0b7c1f52-6a8e-4c9d-9f3e-2a1b5c7d8e90"
        const val PACK = "1c2d3e4f-5a6b-4c7d-8e9f-0a1b2c3d4e5f"
        const val BOOK = "2d3e4f5a-6b7c-4d8e-9f0a-1b2c3d4e5f6a"
        const val ITEM = "3e4f5a6b-7c8d-4e9f-8a1b-2c3d4e5f6a7b"
    }
}
