package app.core

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

// A reload keeps the old object of an item whose fields did not change and takes the new one of
// an item that did; switching polling off ends the loop and resets the snapshot.
class StatusPollerTest {
    private fun item(id: String, label: String) = StatusItem(id, label, true, true, null, null)

    @Test
    fun reloadKeepsUnchangedItemsAndResetsWhenPollingStops() = runBlocking {
        val a1 = item("a", "A")
        val b1 = item("b", "B")
        val b2 = item("b", "B2")
        val loads = ArrayDeque(listOf(listOf(a1, b1), listOf(item("a", "A"), b2)))
        var polling = true
        val poller = StatusPoller({ polling }, StatusFetcher { loads.removeFirst() })
        withTimeout(10_000) {
            val loop = launch { poller.pollLoop() }
            poller.state.first { !it.isLoading && it.items.size == 2 }
            poller.events.send(Unit)
            val reloaded = poller.state.first { !it.isLoading && it.items.getOrNull(1) === b2 }
            assertSame(a1, reloaded.items[0])
            polling = false
            poller.events.send(Unit)
            loop.join()
        }
        assertTrue(poller.state.value.items.isEmpty())
        assertEquals(true, poller.state.value.isLoading)
    }
}
