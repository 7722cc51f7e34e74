package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

// The proactive monitor row's chips (ContentRenderer): run queues the monitor on the report sender,
// which hands it to its send hook; delete drops the monitor's waiting report.
class MonitorChipsTest {
    private fun sender(job: Job, sent: MutableList<Any?>) = ReportSender(
        null, null, null, null, null, CoroutineScope(job), Dispatchers.Unconfined, null,
        object : Transform {
            override fun transform(input: Any?): Any? = sent.add(input)
        },
    )

    @Test
    fun runSendsAndDeleteDrops() {
        val job = Job()
        val sent = ArrayList<Any?>()
        val sender = sender(job, sent)
        val monitor = BotMonitor("m1", "News", "q", null, 60, true, 0L)
        SessionTask(sender, monitor, 0).invoke()
        runBlocking { job.children.forEach { it.join() } }
        assertEquals(listOf<Any?>("m1"), sent)
        assertEquals(emptyList<String>(), sender.state.value)

        sender.paused = true
        sender.repository["m1"] = "report"
        sender.refreshState()
        assertEquals(listOf("m1"), sender.state.value)
        SessionTask(sender, monitor, 1).invoke()
        assertEquals(emptyList<String>(), sender.state.value)
        assertEquals(0, sender.repository.size)
    }
}
