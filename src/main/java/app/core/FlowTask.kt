/*
 * Implements one FlowCollector whose four untyped fields are cast to different types in each
 * branch of emit, chosen by tag. Branch 0 pushes session updates into a widget and posts
 * notifications for approval requests and finished tasks it has not seen before. Branch 1 runs
 * work only for the latest value by cancelling and joining the previous child job. Branch 2 opens
 * or closes an input session as focus changes, and branch 3 counts interactions into node flags.
 * Any other tag, including 4 from the secondary constructor, sorts sync entries into an EntryBatch
 * under fixed count and size limits.
 */
package app.core

import java.util.Base64
import java.util.LinkedHashSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

// One collector class shared by several call sites; [tag] selects the behaviour.
class FlowTask(
    val sink: Any?,
    val seen: Any?,
    val state: Any?,
    val team: Any?,
    val tag: Int,
) : FlowCollector<Any?> {

    /**
     * Builds the batching collector with tag 4: count, batch, size and teamId land in sink, seen,
     * state and team, which is where the else branch of emit casts them back from.
     */
    constructor(count: Ref.IntRef, batch: EntryBatch, size: Ref.LongRef, scope: CoroutineScope, teamId: String) :
        this(count, batch, size, teamId, 4)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (this.tag) {
            0 -> {
                val update = value as SessionsUpdate
                val monitor = sink as SessionMonitor
                val widget = monitor.widgetState.value as SessionWidget?
                if (widget != null) {
                    val sessions = update.sessions
                    // Holding the widget's monitor makes the assignment and the refresh a single
                    // step for any other code that synchronizes on the same widget.
                    synchronized(widget) {
                        widget.sessions = sessions
                        widget.refresh()
                    }
                }
                // Partial updates only refresh the widget, and all notification bookkeeping waits
                // for a complete update.
                if (update.complete) {
                    val requestEntries = buildList {
                        for (session in update.sessions as List<MonitoredSession>) {
                            for (request in session.requests as List<MonitoredRequest>) {
                                // The key includes the version, so a request that moves from
                                // "s1:r7:1" to "s1:r7:2" counts as new and notifies again.
                                val key = "${session.id}:${request.id}:${request.version}"
                                add(Pair(key, Pair(session, request)))
                            }
                        }
                    }
                    val taskEntries = buildList {
                        for (session in update.sessions as List<MonitoredSession>) {
                            for (task in session.tasks as List<MonitoredTask>) {
                                val status = task.status
                                // Only finished tasks are reported.
                                if (status != TaskStatus.COMPLETED && status != TaskStatus.FAILED) {
                                    continue
                                }
                                // Keying on runId and status means a rerun of the same task, or
                                // one run ending with a different status, produces a fresh key and
                                // a fresh notification.
                                val key = "${session.id}:${task.id}:${task.runId}:${status.key}"
                                add(Pair(key, Pair(session, task)))
                            }
                        }
                    }
                    // seen, state and team carry state across emissions: the primed flag, the set
                    // of request keys and the set of task keys already accounted for.
                    val primed = seen as Ref.BooleanRef
                    // The first update only records what already exists, without notifying.
                    if (!primed.element) {
                        primed.element = true
                        val knownRequests = state as LinkedHashSet<String>
                        for (entry in requestEntries) {
                            knownRequests.add(entry.first)
                        }
                        val knownTasks = team as LinkedHashSet<String>
                        for (entry in taskEntries) {
                            knownTasks.add(entry.first)
                        }
                        return
                    }
                    for (entry in requestEntries) {
                        val key = entry.first
                        val pair = entry.second
                        // Set.add returns false for a known key, so each key notifies at most
                        // once, and while muted the key is still recorded, so events that arrive
                        // muted are never announced later.
                        if ((state as LinkedHashSet<String>).add(key) && !monitor.muted) {
                            val session = pair.first
                            val request = pair.second
                            monitor.notifier.post(RequestNotification(session.id, request.id, session.title))
                        }
                    }
                    for (entry in taskEntries) {
                        val key = entry.first
                        val pair = entry.second
                        if ((team as LinkedHashSet<String>).add(key) && !monitor.muted) {
                            val session = pair.first
                            val task = pair.second
                            monitor.notifier.post(
                                TaskNotification(session.id, task.id, session.title, task.status == TaskStatus.COMPLETED),
                            )
                        }
                    }
                }
            }
            1 -> {
                // sink holds the currently running child job and is shared between emissions, so
                // each new value finds the job started for the previous one.
                val jobRef = sink as Ref.ObjectRef<Job?>
                val previous = jobRef.element
                // Cancel the previous child and wait for it before starting the next one.
                if (previous != null) {
                    previous.cancel(ScopedCancellationException("Child of the scoped flow was cancelled", 0))
                    previous.join()
                }
                // UNDISPATCHED runs the block on the current thread up to its first suspension
                // before emit returns, so work for the new value starts without waiting for a
                // dispatch.
                jobRef.element = (seen as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = LatestBlock(state as LatestTransformFlow, team as FlowCollector<Any?>, value, null),
                )
            }
            2 -> {
                val focused = value as Boolean
                val inputValue = state as InputValue
                val inputState = sink as InputState
                // A session opens only when the emitted value is true and the state also reports
                // focus; every other combination closes it.
                if (focused && inputState.hasFocus()) {
                    CommonFunctions.openInputSession(
                        seen as InputService,
                        inputState,
                        inputValue.current(),
                        team as InputOptions,
                        inputValue.mapping,
                    )
                } else {
                    CommonFunctions.closeInputSession(inputState)
                }
            }
            3 -> {
                val interaction = value as UiInteraction
                val focusCount = state as Ref.IntRef
                val hoverCount = seen as Ref.IntRef
                val pressCount = sink as Ref.IntRef
                // Counters instead of booleans let overlapping interactions stack: two presses and
                // then one release leave pressCount at 1, so the node still counts as pressed.
                if (interaction is PressStarted) {
                    pressCount.element++
                } else if (interaction is PressReleased) {
                    pressCount.element--
                } else if (interaction is PressCancelled) {
                    pressCount.element--
                } else if (interaction is HoverEntered) {
                    hoverCount.element++
                } else if (interaction is HoverExited) {
                    hoverCount.element--
                } else if (interaction is FocusGained) {
                    focusCount.element++
                } else if (interaction is FocusLost) {
                    focusCount.element--
                }
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0
                val node = team as IndicationNode
                var changed = false
                // Only fields that differ are written, and draw is invalidated at most once per
                // interaction, so an event that leaves all three flags unchanged causes no redraw.
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    changed = true
                }
                if (node.hovered != hovered) {
                    node.hovered = hovered
                    changed = true
                }
                if (node.focused != focused) {
                    node.focused = focused
                    changed = true
                }
                if (changed) {
                    NodeUpdates.invalidateDraw(node)
                }
            }
            else -> {
                val entry = value as SyncEntry
                val teamId = team as String
                val batch = seen as EntryBatch
                val epochRecords = batch.epochRecords
                val chatEntries = batch.chatEntries
                val headers = batch.headers
                val count = sink as Ref.IntRef
                // The shared count is incremented before the check, so the 4097th entry of any
                // kind fails require with IllegalArgumentException, which ends collection.
                require(++count.element <= 4096)
                if (entry is PlainEntry) {
                    batch.plainEntries.add(entry)
                } else if (entry is HeaderEntry) {
                    require(headers.size < 64)
                    headers.add(entry)
                } else if (entry is PayloadEntry) {
                    val size = state as Ref.LongRef
                    val payload = entry.payload
                    // Bytes are added to the shared size before parsing, so payloads that end up
                    // dropped still count toward the 4194304-byte total.
                    size.element += payload.size
                    require(size.element <= 4194304L)
                    // Invalid UTF-8, malformed JSON and a root that is not an object all become
                    // null here, and such a payload is counted but never stored.
                    val json = runCatching {
                        Json.parseToJsonElement(entry.payload.decodeToString(throwOnInvalidSequence = true)).jsonObject
                    }.getOrNull()
                    // Chat payloads for this team without an epoch field are kept as entries,
                    // payloads with epoch for this team become records, and everything else,
                    // including other teams, is dropped.
                    if (json != null && json["kind"] == JsonPrimitive("chat") && !json.containsKey("epoch") &&
                        json["team"] == JsonPrimitive(teamId)
                    ) {
                        require(chatEntries.size < 512)
                        chatEntries.add(entry)
                    } else if (json != null && json.containsKey("epoch") && json["team"] == JsonPrimitive(teamId)) {
                        require(epochRecords.size < 512)
                        // The record keeps id, timestamp and sender and re-encodes the raw bytes
                        // as URL-safe Base64 without padding, so three bytes become four
                        // characters.
                        val record = buildJsonObject {
                            put("id", entry.id)
                            put("at", JsonPrimitive(entry.timestamp))
                            put("from", entry.sender)
                            put("payload", Base64.getUrlEncoder().withoutPadding().encodeToString(payload))
                        }
                        epochRecords.add(record)
                    }
                }
            }
        }
    }
}
