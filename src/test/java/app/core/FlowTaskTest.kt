package app.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// FlowTask's sync-entry sorting keeps the team's chat payloads, turns its epoch payloads into
// records and drops the rest while still counting their bytes; its latest branch runs the
// transform for each value of a flow.
class FlowTaskTest {
    private fun entry(id: String, json: String) = PayloadEntry(id, 5L, "d1", json.encodeToByteArray())

    @Test
    fun sortsPayloadsOfTheTeam() = runBlocking {
        val batch = EntryBatch()
        val size = Ref.LongRef()
        val task = FlowTask(Ref.IntRef(), batch, size, CoroutineScope(coroutineContext), "t1")
        task.emit(entry("a", """{"kind":"chat","team":"t1"}"""))
        task.emit(entry("b", """{"epoch":2,"team":"t1"}"""))
        task.emit(entry("c", """{"kind":"chat","team":"t2"}"""))
        task.emit(PlainEntry("p"))
        assertEquals(listOf("a"), batch.chatEntries.map { it.id })
        assertEquals(1, batch.epochRecords.size)
        assertEquals(JsonPrimitive("b"), batch.epochRecords[0]["id"])
        assertEquals(1, batch.plainEntries.size)
        assertTrue(size.element > 50L)
    }

    @Test
    fun latestTransformRunsForEachValue() = runBlocking {
        val flow = LatestTransformFlow(listOf(1, 2, 3).asFlow()) { value -> emit((value as Int) * 10) }
        assertEquals(listOf<Any?>(10, 20, 30), flow.toList())
    }
}
