package app.core

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

// A pod's SSH access is asked for with the account's token and filled with the defaults the
// reply leaves out; a bad pod id sends nothing and a server failure becomes a ComputeException.
class ComputeClientTest : SignedInClientBase("Authorization") {
    @Test
    fun sshAccessIsFilledAndFailuresAreRaised() {
        val manager = signedInManager(server.port)
        val client = ComputeClient(manager)

        replies.add(200 to """{"ssh_host":"h","mapped_ports":{}}""")
        val access = runBlocking { client.getSshAccess("pod_1") }
        assertEquals("ssh -p 22 root@h", access.sshCommand)
        assertEquals("pod_1", access.podId)
        assertEquals(listOf("/api/client/compute/pods/pod_1/access-credentials Bearer tok-1"), seen)

        for (id in listOf("a/b", "pod_2")) {
            replies.add(500 to "{}")
            try {
                runBlocking { client.getSshAccess(id) }
                fail("no failure for $id")
            } catch (expected: ComputeException) {
            }
        }
        assertEquals(2, seen.size)
    }
}
