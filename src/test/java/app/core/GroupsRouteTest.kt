package app.core

import android.app.Activity
import android.os.Looper
import android.view.inputmethod.EditorInfo
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The groups route shows the team hub's own content (TeamScreenContent): the session's teams and
// the entries that open the create and join forms, and the back of a form returns to the list.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class GroupsRouteTest {
    // The groups route over a session whose roster is [roster], showing [state]; its other syncs
    // are blank, as the hub only reaches them through its buttons' operations.
    private fun hub(roster: RosterRepository, dispatcher: CoroutineDispatcher, state: ViewState): ViewConfig {
        val client = ApiClient(blankInstance(GroupManager::class.java), roster, blankInstance(InviteSync::class.java),
            blankInstance(TeamRepository::class.java), CoroutineScope(dispatcher), dispatcher,
            blankInstance(SearchStore::class.java), blankInstance(StateHolder2::class.java))
        client.view.value = state
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent({ c: Any?, _: Any? -> RouteScreens.renderDeviceSheet(client, null, null, null, c as Composer, 0) })
        activity.setContentView(view)
        return view.owner.also { it.settle() }
    }

    private fun ViewConfig.settle() {
        shadowOf(Looper.getMainLooper()).idle()
        layoutNow()
    }

    @Test
    fun hubListsTeamsAndOpensTheJoinForm() {
        val owner = hub(blankInstance(RosterRepository::class.java), Dispatchers.Unconfined, ViewState(true, false, false, null,
            emptyList<Any>(), listOf(KeyedItem("team-1", null)), emptyList<Any>(), emptySet<Any>(), null, false, null, false))
        fun settle() = owner.settle()

        assertNotNull(owner.findByText("team-1"))
        assertNull(owner.findByText("Invite code"))
        owner.tap(owner.findByText("Join team"))
        settle()
        assertNotNull(owner.findByText("Invite code"))
        owner.tap(owner.findByTag("route.back"))
        settle()
        assertNull(owner.findByText("Invite code"))
        assertNotNull(owner.findByText("Create team"))
    }

    private val ann = CollabIdentity(ByteArray(32) { 1 }, ByteArray(32) { 2 })
    private val bob = CollabIdentity(ByteArray(32) { 3 }, ByteArray(32) { 4 })
    private val cat = CollabIdentity(ByteArray(32) { 5 }, ByteArray(32) { 6 })

    private fun devices(identity: CollabIdentity) = identity.publicIdentity.let {
        """{"devices":[{"boundAt":1,"deviceId":"${it.deviceId}","devicePublicKey":"${it.signKey}","x25519PublicKey":"${it.boxKey}"}]}"""
    }

    private fun friend(id: String, name: String) = """{"publicId":"$id","displayName":"$name","remark":"","createdAt":1}"""

    // The new-group form's create makes a group space at the relay with the account and the picked
    // friends, which a friend's device opens under the typed name.
    @Test
    fun newGroupIsPutAtTheRelay() {
        val space = CompletableFuture<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                val body = exchange.requestBody.readBytes().decodeToString()
                val (status, reply) = when {
                    path == "/api/social/me" -> 200 to """{"accountId":"u1","publicId":"annie","displayName":"Ann","customized":false,
                        |"emailVerified":true,"phoneVerified":false,"emailDiscoverable":false,"phoneDiscoverable":false,
                        |"capabilities":{"contactSearch":false,"emailVerification":false,"phoneVerification":false}}""".trimMargin()
                    path == "/api/social/bindings" -> 200 to devices(ann)
                    path == "/api/social/friends" -> 200 to """{"items":[${friend("bobby", "Bob")},${friend("catty", "Cat")}]}"""
                    path == "/api/social/friends/bobby/devices" -> 200 to devices(bob)
                    path == "/api/social/friends/catty/devices" -> 200 to devices(cat)
                    path == "/api/social/relay/create-grant" -> 200 to """{"grant":"g-1"}"""
                    path == "/relay/v1/teams" || path.endsWith("/roster") -> 200 to "{}"
                    path.endsWith("/space") -> 200 to "{}".also { space.complete(body) }
                    else -> 404 to "{}"
                }
                val bytes = reply.toByteArray()
                // Each exchange ends its connection, so the client's writes never reuse a closed one.
                exchange.responseHeaders.add("Connection", "close")
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        try {
            val origin = URI("http://127.0.0.1:${server.address.port}")
            val tokens = object : TokenProvider {
                override suspend fun getToken(previousToken: TokenInfo) = previousToken
                override suspend fun getValidToken() = TokenInfo("tok-1", Long.MAX_VALUE)
                override fun isSignedIn() = true
            }
            val gate = object : EnabledGate {
                override fun invoke() = true
            }
            val store = GatewayClient(0)
            val sender = CollabOp(object : AppInstance {
                override fun instanceId() = "i1"
            }, "u1", store, SocialApi(AccountKey(origin), tokens, HttpClient2()), gate)
            store.setState(sender.id as String, ann, DeviceInfo2.BOUND)
            val roster = RosterRepository(sender, origin.resolve("/relay"), blankInstance(DocumentSync::class.java), gate, AppSettings(AccountKey(origin)))
            val owner = hub(roster, Dispatchers.IO, ViewState(true, false, false, null, emptyList<Any>(), emptyList<Any>(),
                listOf(ChatItem("bobby", "Bob", "", 1, null), ChatItem("catty", "Cat", "", 1, null)), emptySet<Any>(), null, false, null, false))
            fun settle() = owner.settle()

            owner.tap(owner.findByText("Create group"))
            settle()
            owner.tap(owner.allNodes().first { (it as LayoutNode).semantics.get(SemanticsConfiguration.EDITABLE_TEXT) != null } as LayoutNode)
            settle()
            owner.onCreateInputConnection(EditorInfo()).commitText("Trip", 1)
            settle()
            owner.tap(owner.findByTag("group.friend.bobby"))
            settle()
            owner.tap(owner.findByTag("group.friend.catty"))
            settle()
            owner.tap(owner.findByText("Create group"))

            val put = Json.parseToJsonElement(space.get(20, TimeUnit.SECONDS)).jsonObject
            assertEquals(JsonPrimitive("group"), put["kind"])
            val opened = TeamProtocol.decodeGroupPublication(bob, null, JsonObject(mapOf("closed" to JsonPrimitive(false), "publication" to put)), null)
            assertEquals("Trip", opened.title)
            assertEquals(3, opened.state.participants.size)
        } finally {
            server.stop(0)
        }
    }
}
