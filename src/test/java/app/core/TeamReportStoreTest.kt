package app.core

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A channel report stored through the encrypted team store advances its triple's seq, drops its
// packet once no recipient is pending, survives a new handle for the same owner and is gone for
// another owner; a clashing report and a superseded handle are refused.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [DirectoryFsyncLinux::class])
class TeamReportStoreTest {
    @After
    fun stop() {
        java.security.Security.removeProvider("AndroidKeyStore")
    }

    private fun report(id: String, seq: Long, fingerprint: String) = JsonObject(
        mapOf(
            "team" to JsonPrimitive("t1"), "channel" to JsonPrimitive("c1"), "id" to JsonPrimitive(id),
            "author" to JsonPrimitive("d1"), "text" to JsonPrimitive("digest"), "via" to JsonPrimitive("direct"),
            "at" to JsonPrimitive(1000L), "seq" to JsonPrimitive(seq), "fingerprint" to JsonPrimitive(fingerprint),
            "devices" to JsonObject(mapOf("d2" to JsonPrimitive("PENDING"), "d3" to JsonPrimitive("PENDING"))),
            "packet" to JsonObject(mapOf("payload" to JsonPrimitive("AA"))),
        ),
    )

    private fun refused(block: () -> Unit) = try {
        block()
        fail("accepted")
    } catch (expected: IllegalArgumentException) {
    } catch (expected: IllegalStateException) {
    }

    @Test
    fun reportIsSequencedDeliveredAndKeptPerOwner() {
        MemoryKeyStore.install()
        val credentials = EncryptedCredentialStore(RuntimeEnvironment.getApplication())
        val holder = TypedHolder(20, TeamStateStore(credentials.teamStateStore))
        val store = holder.createTeamReport("ann")

        assertEquals(1L, store.nextSeq("t1", "c1", "d1"))
        store.saveReport(report("r1", 1, "f1"))
        store.saveReport(report("r1", 1, "f1"))
        assertEquals(2L, store.nextSeq("t1", "c1", "d1"))
        refused { store.saveReport(report("r1", 1, "other")) }
        refused { store.saveReport(report("r2", 1, "f2")) }

        store.recordReport("t1", "r1", "d2", ReportState.HELD, 1)
        assertNull(store.getLastSeq("t1"))
        assertEquals(true, (store.listReportsByTeam("t1")[0] as JsonObject).containsKey("packet"))
        store.recordReport("t1", "r1", "d3", ReportState.RECEIVED, 1)
        store.recordReport("t1", "r1", "d3", ReportState.HELD, 1)
        val kept = store.listReportsByTeam("t1").single() as JsonObject
        assertFalse(kept.containsKey("packet"))
        assertEquals(JsonPrimitive("RECEIVED"), (kept["devices"] as JsonObject)["d3"])
        assertEquals(1L, store.getLastSeq("t1"))

        val again = TypedHolder(20, TeamStateStore(EncryptedCredentialStore(RuntimeEnvironment.getApplication()).teamStateStore)).createTeamReport("ann")
        assertEquals(listOf(kept), again.listReportsByTeam("t1"))
        refused { store.listReportsByTeam("t1") }
        assertEquals(emptyList<Any>(), holder.createTeamReport("bob").listReportsByTeam("t1"))
    }
}
