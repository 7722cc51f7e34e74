package com.torderel.app

import android.os.Looper
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.core.AccountCredential
import app.core.AccountInfo2
import app.core.AccountKey
import app.core.Base64Url
import app.core.CollabIdentity
import app.core.ComposeView
import app.core.EncryptedCredentialStore
import app.core.LayoutNode
import server.LocalRelay
import app.core.MemoryKeyStore
import app.core.RefreshToken
import app.core.SemanticsConfiguration
import app.core.TokenInfo
import app.core.ViewConfig
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.security.MessageDigest
import java.security.Security
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The teams jobs from the signed-in start: the groups route shows the people panel until this
// device is added to the account there; then it is the team hub over the account's relay (a
// LocalRelay under the account server's /relay, whose address is the torderel.server setting),
// where a new group with two friends is made and listed.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class TeamsFromStartTest {
    private fun keys(seed: Int) = CollabIdentity(ByteArray(32) { seed.toByte() }, ByteArray(32) { (seed + 1).toByte() }).publicIdentity
        .let { """{"devices":[{"boundAt":1,"deviceId":"${it.deviceId}","devicePublicKey":"${it.signKey}","x25519PublicKey":"${it.boxKey}"}]}""" }

    // The device the account binds (its POST /bindings), as the server lists it.
    private fun binding(claim: String): String {
        val json = Json.parseToJsonElement(claim).jsonObject
        val key = json.getValue("devicePublicKey").jsonPrimitive.content
        val id = Base64Url.encode(MessageDigest.getInstance("SHA-256").digest(Base64Url.decode(key))).take(22)
        return """{"boundAt":1,"deviceId":"$id","devicePublicKey":"$key","x25519PublicKey":"${json.getValue("x25519PublicKey").jsonPrimitive.content}"}"""
    }

    @Test
    fun deviceAddedThenAGroupIsMadeAtTheRelay() {
        ServerSocket(0).use { System.setProperty("torderel.server", "http://127.0.0.1:${it.localPort}") }
        val server = HttpServer.create(InetSocketAddress(AccountKey.DEFAULT.baseUri.port), 0)
        val bound = ArrayList<String>()
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val sent = exchange.requestBody.readBytes().decodeToString()
            val reply = when {
                path == "/api/social/me" -> """{"accountId":"u1","publicId":"annie","displayName":"Ann","customized":false,"emailVerified":true,
                    |"phoneVerified":false,"emailDiscoverable":false,"phoneDiscoverable":false,
                    |"capabilities":{"contactSearch":false,"emailVerification":false,"phoneVerification":false}}""".trimMargin()
                path == "/api/social/friends" -> """{"items":[{"publicId":"bobby","displayName":"Bob","remark":"","createdAt":1},
                    |{"publicId":"catty","displayName":"Cat","remark":"","createdAt":1}]}""".trimMargin()
                path == "/api/social/friends/bobby/devices" -> keys(3)
                path == "/api/social/friends/catty/devices" -> keys(5)
                path == "/api/social/bindings" && exchange.requestMethod == "POST" -> binding(sent).also { bound.add(it) }
                path == "/api/social/bindings" -> """{"devices":[${bound.joinToString(",")}]}"""
                path == "/api/social/relay/create-grant" -> """{"grant":"g-1"}"""
                path.startsWith("/api/social/") -> """{"items":[]}"""
                else -> null
            }
            val bytes = reply.orEmpty().toByteArray()
            exchange.responseHeaders.add("Connection", "close")
            exchange.sendResponseHeaders(if (reply == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        val relay = LocalRelay(server)
        server.start()
        MemoryKeyStore.install()
        EncryptedCredentialStore(RuntimeEnvironment.getApplication()).saveAccount(AccountCredential(AccountKey.DEFAULT,
            AccountInfo2("u1", "Ann", "ann@example.org"), TokenInfo("ad_at_0", Long.MAX_VALUE), RefreshToken("ad_rt_0"), "dev1", false))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val owner = (controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).owner
        fun settle() {
            shadowOf(Looper.getMainLooper()).idle()
            owner.layoutNow()
        }
        // Waits (at most ten seconds) for the text to show, and taps it.
        fun tap(text: String) {
            for (i in 0 until 200) {
                if (owner.findByText(text) != null) break
                Thread.sleep(50)
                settle()
            }
            assertNotNull(owner.allText().toString(), owner.findByText(text))
            owner.tap(owner.findByText(text))
            settle()
        }
        fun ViewConfig.tapTag(tag: String) = tap(findByTag(tag)).also { settle() }
        try {
            tap("What can I help with?")
            owner.tapTag("home.search")
            owner.tapTag("search.groups")
            tap("Devices")
            tap("Add this device")
            tap("Create group")
            owner.tap(owner.allNodes().first { (it as LayoutNode).semantics.get(SemanticsConfiguration.EDITABLE_TEXT) != null } as LayoutNode)
            settle()
            owner.onCreateInputConnection(EditorInfo()).commitText("Trip", 1)
            owner.tapTag("group.friend.bobby")
            owner.tapTag("group.friend.catty")
            owner.tap(owner.findByText("Create group"))
            for (i in 0 until 200) {
                if (relay.spaces.isNotEmpty()) break
                Thread.sleep(50)
                settle()
            }
            assertEquals(1, relay.created.size)
            owner.tapTag("route.back")
            tap("Trip")
        } finally {
            controller.pause().stop().destroy()
            server.stop(0)
            Security.removeProvider("AndroidKeyStore")
        }
    }
}
