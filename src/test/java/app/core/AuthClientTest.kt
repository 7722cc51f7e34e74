package app.core

import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

// The device sign-in against a server that answers from a table: the code request is checked
// field by field, and each poll reply maps to its outcome.
class AuthClientTest {
    private class Server(val replies: Map<String, HttpResponse>) : ApiInterceptor {
        val bodies = ArrayList<String>()

        override suspend fun intercept(request: HttpRequest): HttpResponse {
            bodies.add(String(request.body ?: ByteArray(0)))
            return replies.getValue(request.uri.path)
        }
    }

    private fun reply(status: Int, body: String) = HttpResponse(status, emptyMap<String, String>(), body.toByteArray())

    private val config = AccountKey(URI("https://accounts.example"))

    private fun codeReply(address: String) = reply(
        200,
        """{"device_code":"dc-1","user_code":"ABCD-1234","expires_in":600,"interval":5,"verification_uri_complete":"$address"}""",
    )

    @Test
    fun deviceCodeIsCheckedAndPollsMapToOutcomes() = runBlocking {
        val server = Server(mapOf("/oauth/device/code" to codeReply("https://accounts.example/device?user_code=ABCD-1234")))
        val before = System.currentTimeMillis()
        val code = AuthClient(config, server).requestDeviceCode("Pixel\n 8")
        assertEquals("ABCD-1234", code.verificationInfo.userCode)
        assertEquals(5000L, code.intervalMilliseconds)
        assertTrue(code.verificationInfo.expiresAtMilliseconds >= before + 600_000L)
        assertTrue(server.bodies[0].contains("device_name=Pixel+8"))

        val pending = AuthClient(config, Server(mapOf("/oauth/token" to reply(400, "authorization_pending"))))
        assertSame(PollPending, pending.pollDeviceToken(code))
        val tokens = """{"access_token":"ad_at_1","refresh_token":"ad_rt_1","token_type":"Bearer","expires_in":3600,"device_id":"dev1"}"""
        val approved = AuthClient(config, Server(mapOf("/oauth/token" to reply(200, tokens)))).pollDeviceToken(code)
        assertEquals("ad_rt_1", (approved as PollSuccess).tokenSet.refreshToken.value)
        val denied = AuthClient(config, Server(mapOf("/oauth/token" to reply(400, "access_denied")))).pollDeviceToken(code)
        assertEquals(ErrorCode.DENIED, (denied as PollTerminalError).code)
    }

    @Test
    fun verificationAddressOnAnotherHostIsRefused() = runBlocking {
        val server = Server(mapOf("/oauth/device/code" to codeReply("https://evil.example/device")))
        try {
            AuthClient(config, server).requestDeviceCode("phone")
            fail()
        } catch (e: AccountException) {
            assertEquals(ErrorCode.UNTRUSTED_VERIFICATION_ADDRESS, e.code)
        }
    }
}
