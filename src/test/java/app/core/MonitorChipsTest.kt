package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test

// The proactive monitor row's chips (ContentRenderer): run queues the monitor on the report sender,
// which hands it to its send hook; delete drops the monitor's waiting report. The sender's scope
// runs unconfined, so each chip's work is done when it returns and nothing is waited for. A report
// whose send fails waits for the next run.
class MonitorChipsTest {
    @Test
    fun runSendsAndDeleteDrops() {
        val job = Job()
        val sent = ArrayList<Any?>()
        val sender = ReportSender(
            null, null, null, null, null, CoroutineScope(job + Dispatchers.Unconfined), Dispatchers.Unconfined, null,
            Transform { sent.add(it) },
        )
        val monitor = BotMonitor("m1", "News", "q", null, 60, true, 0L)
        try {
            SessionTask(sender, monitor, 0).invoke()
            assertEquals(listOf<Any?>("m1"), sent)
            assertEquals(emptyList<String>(), sender.state.value)

            sender.paused = true
            SessionTask(sender, monitor, 0).invoke()
            assertEquals(listOf("m1"), sender.state.value)
            SessionTask(sender, monitor, 1).invoke()
            assertEquals(emptyList<String>(), sender.state.value)
            assertEquals(0, sender.repository.size)
            assertEquals(1, sent.size)
        } finally {
            job.cancel()
        }
    }

    @Test
    fun aReportWhoseSendFailsIsSentOnTheNextRun() {
        val job = Job()
        val sent = ArrayList<Any?>()
        var failing = true
        val sender = ReportSender(
            null, null, null, null, null, CoroutineScope(job + Dispatchers.Unconfined), Dispatchers.Unconfined, null,
            Transform { if (failing) throw IllegalStateException("no notification") else sent.add(it) },
        )
        try {
            SessionTask(sender, BotMonitor("m1", "News", "q", null, 60, true, 0L), 0).invoke()
            assertEquals(listOf("m1"), sender.state.value)
            failing = false
            sender.flush()
            assertEquals(listOf<Any?>("m1"), sent)
        } finally {
            job.cancel()
        }
    }
}
