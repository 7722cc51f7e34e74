package app.core

import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

// The social profile is read with the session's token; a refused token is refreshed once, and
// the server's refusals map to their kinds.
class SocialApiTest {
    private class Tokens : TokenProvider {
        var refreshed = 0

        override suspend fun getToken(previousToken: TokenInfo): TokenInfo {
            refreshed++
            return TokenInfo("fresh", Long.MAX_VALUE)
        }

        override suspend fun getValidToken() = TokenInfo("stale", Long.MAX_VALUE)

        override fun isSignedIn() = true
    }

    private class Server(vararg val replies: HttpResponse) : ApiInterceptor {
        val seen = ArrayList<HttpRequest>()

        override suspend fun intercept(request: HttpRequest): HttpResponse {
            seen.add(request)
            return replies[seen.size - 1]
        }
    }

    private fun reply(status: Int, body: String) = HttpResponse(status, emptyMap<String, String>(), body.toByteArray())

    private val endpoints = AccountKey(URI("https://social.example"))

    private val profile = """{"accountId":"acct-1","publicId":"alice","displayName":"Alice","customized":false,
        |"emailVerified":true,"phoneVerified":false,"emailDiscoverable":true,"phoneDiscoverable":false,
        |"capabilities":{"contactSearch":true,"emailVerification":true,"phoneVerification":false}}""".trimMargin()

    @Test
    fun profileIsReadAfterOneRefresh() = runBlocking {
        val tokens = Tokens()
        val server = Server(reply(401, ""), reply(200, profile))
        val me = SocialApi(endpoints, tokens, server).me()
        assertEquals("acct-1", me.accountId)
        assertEquals("Alice", me.displayName)
        assertEquals(true, me.capabilities.contactSearch)
        assertEquals(1, tokens.refreshed)
        assertEquals("https://social.example/api/social/me", server.seen[1].uri.toString())
        assertEquals("Bearer fresh", server.seen[1].headers["Authorization"])
    }

    @Test
    fun refusalsMapToTheirKinds() = runBlocking {
        for ((status, kind) in listOf(404 to ErrorKind.UNAVAILABLE, 403 to ErrorKind.FORBIDDEN, 422 to ErrorKind.INVALID)) {
            try {
                SocialApi(endpoints, Tokens(), Server(reply(status, "{}"))).me()
                fail()
            } catch (e: ApiException) {
                assertEquals(kind, e.kind)
            }
        }
        // A profile whose flag is a string instead of a boolean is a bad response.
        try {
            SocialApi(endpoints, Tokens(), Server(reply(200, profile.replace("\"customized\":false", "\"customized\":\"no\"")))).me()
            fail()
        } catch (e: ApiException) {
            assertEquals(ErrorKind.BAD_RESPONSE, e.kind)
        }
    }
}
