package app.core

import java.nio.file.Files
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

// A task stored in the encrypted personal store is read back by a new store over the same file,
// completed at its revision, and a stale edit or a replayed operation with another digest is refused.
class TaskStoreTest {
    private val dir = Files.createTempDirectory("tasks")
    private val synced = ArrayList<Any?>()

    private fun store() = TaskStore(
        TaskStoreConfig().apply {
            directory = dir
            storePath = dir.resolve("store")
            syncPath = storePath
            keySource = Supplier2 { SecretKeySpec(ByteArray(32) { 5 }, "AES") }
            associatedData = "tenant".toByteArray()
            syncer = Transform { synced.add(it) }
        },
        object : EnabledGate {
            override fun invoke() = true
        },
    )

    private fun rows(store: TaskStore) = (store.snapshot().primary as Map<*, *>).values.map { it as JsonObject }

    private fun JsonObject.text(key: String) = getValue(key).jsonPrimitive.content

    private val digest = "a".repeat(43)

    private fun refusal(block: () -> Unit): StoreError? = try {
        block()
        null
    } catch (e: CancellationError) {
        e.error
    }

    @Test
    fun storedTaskIsReadBackAndCompleted() {
        val create = "11111111-1111-4111-8111-111111111111"
        store().commit(create, TaskEdit(null, null, digest, "Buy milk", "two litres", 1234L))
        val row = rows(store()).single()
        assertEquals("Buy milk", row.text("title"))
        assertEquals("two litres", row.text("note"))
        assertEquals("1234", row.text("dueUtcMs"))
        assertEquals("open", row.text("state"))
        assertEquals(create, row.text("revision"))
        assertEquals(listOf(dir.resolve("store").toFile(), dir.toFile()), synced.take(2))

        val done = "22222222-2222-4222-8222-222222222222"
        store().commit(done, ErrorDetails(row.text("id"), create, "b".repeat(43)))
        val completed = rows(store()).single()
        assertEquals("done", completed.text("state"))
        assertEquals(done, completed.text("revision"))
    }

    @Test
    fun staleEditAndConflictingReplayAreRefused() {
        val create = "33333333-3333-4333-8333-333333333333"
        val store = store()
        store.commit(create, TaskEdit(null, null, digest, "Call Bo", "", null))
        val id = rows(store).single().text("id")
        // The same operation again is a replay: accepted only with its own digest.
        store.commit(create, TaskEdit(null, null, digest, "Call Bo", "", null))
        assertEquals(StoreError.CONFLICT, refusal { store.commit(create, TaskEdit(null, null, "c".repeat(43), "Call Bo", "", null)) })
        val stale = "44444444-4444-4444-8444-444444444444"
        assertEquals(StoreError.STALE, refusal { store.commit("55555555-5555-4555-8555-555555555555", TaskEdit(id, stale, digest, "Call Cy", "", null)) })
        assertEquals(StoreError.INVALID_ARGUMENT, refusal { store.commit(stale, TaskEdit(null, null, digest, "   ", "", null)) })
        assertEquals("Call Bo", rows(store).single().text("title"))
    }
}
