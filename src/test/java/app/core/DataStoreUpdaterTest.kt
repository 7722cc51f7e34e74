package app.core

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

// An initializer's update is written through before the cell takes it; an unchanged value is not
// written, a failed write leaves the cell as it was, and updates end with initialization.
class DataStoreUpdaterTest {
    @Test
    fun changedValuesAreWrittenBeforeTheCellTakesThem() = runBlocking {
        val written = ArrayList<Any?>()
        val cell = DataCell("a")
        val updater = DataStoreUpdater(Mutex(), InitState(), cell, Source { written.add(it) })

        assertEquals("ab", updater.updateData { it as String + "b" })
        assertEquals("ab", updater.updateData { it })
        assertEquals(listOf<Any?>("ab"), written)
        assertEquals("ab", cell.data)
    }

    @Test
    fun failedWritesAndLateUpdatesLeaveTheCell() = runBlocking {
        val cell = DataCell("a")
        val state = InitState()
        val updater = DataStoreUpdater(Mutex(), state, cell, Source { throw java.io.IOException("disk full") })
        try {
            updater.updateData { "b" }
            fail()
        } catch (e: java.io.IOException) {
            assertEquals("a", cell.data)
        }

        state.complete = true
        try {
            updater.updateData { "c" }
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("a", cell.data)
        }
    }
}
