package app.core

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

// The signed-in account's avatar is fetched with its version, a 304 for a sent version keeps the
// caller's copy, and a reply for another user is refused.
class AvatarApiTest : SignedInClientBase("If-None-Match") {
    @Test
    fun avatarIsFetchedByVersionForTheSignedInUser() {
        val manager = signedInManager(server.port)
        val api = AvatarApi(manager)
        val version = "0123456789abcdef0123456789abcdef"
        replies.add(200 to """{"user_id":"u1","avatar_version":"$version","avatar_png_base64":"iVBORw0K"}""")
        val fetched = runBlocking { api.fetchAvatar(null) }!!
        assertEquals(version, fetched.version)
        assertEquals("iVBORw0K", fetched.png!!.base64)

        replies.add(304 to "")
        assertEquals(null, runBlocking { api.fetchAvatar(version) })
        assertEquals(listOf("/api/client/avatar null", "/api/client/avatar \"$version\""), seen)

        replies.add(200 to """{"user_id":"u2","avatar_version":null,"avatar_png_base64":null}""")
        try {
            runBlocking { api.fetchAvatar(null) }
            fail("another user's avatar was accepted")
        } catch (expected: IllegalArgumentException) {
        }
    }
}
