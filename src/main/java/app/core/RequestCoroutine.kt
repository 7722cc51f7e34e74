/*
 * Runs one suspend block chosen by the integer variant, casting the untyped target, label and
 * holder values, and the invoke receiver, to the types that block needs. The long value is used
 * differently by each branch: as a press argument, a stream cursor, a load generation, a scroll
 * target or a packed selection. The branches cover an assistant tool loop, press interaction
 * emission, a server-sent event stream, a guarded people load, text classification, a scroll
 * animation and a selection suggestion. Every branch returns Unit except the tool loop, whose
 * result is passed straight back.
 */
package app.core

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import com.torderel.app.R
import java.io.IOException as StorageException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.sse.EventSources

// Runs one of several suspend blocks, chosen by [variant].
class RequestCoroutine(
    private val variant: Int,
    private val target: Any?,
    private val label: Any?,
    private val timeMillis: Long,
    private val holder: Any?,
) {
    // The assistant turn as FetchJob starts it: (assistant, request, session, generation).
    constructor(target: Any?, label: Any?, holder: Any?, timeMillis: Long) : this(0, target, label, timeMillis, holder)

    /**
     * A mismatch between variant and argument types fails at the first cast with
     * ClassCastException, before any work is done. Any variant outside 0..8 falls through to the
     * selection-suggestion branch.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(receiver: Any?): Any? {
        when (variant) {
            0 -> {
                val service = target as AssistantService
                val request = label as AssistantRequest
                val holderValue = holder as ChatSession
                // Both callbacks share the context and the time value and differ only in their
                // last argument, 2 versus 3.
                return service.runToolLoop(
                    request.model,
                    request.messages,
                    request.prompt,
                    request.tools,
                    request.options,
                    request.language,
                    request.instructions,
                    AssistantCallback(holderValue, timeMillis, 2),
                    AssistantCallback(holderValue, timeMillis, 3),
                )
            }
            1 -> {
                val node = label as PressableNode
                val interactions = holder as PressEventSink
                // The press is emitted only after the optional delay, so cancelling during the
                // delay emits nothing and leaves pressInteraction unchanged.
                if (node.shouldDelayPress()) {
                    delay(PressTiming.tapDelayMillis)
                }
                val press = RequestFactory2(timeMillis)
                interactions.emit(press)
                node.pressInteraction = press
            }
            2 -> {
                val interactions = holder as PressEventSink
                (label as PressableNode).delayJob?.cancelAndJoin()
                RequestFactory2(timeMillis).let { press ->
                    val release = QuoteAccepted(press)
                    // The press is emitted and immediately followed by a QuoteAccepted wrapping
                    // that same press, so observers receive the pair back to back.
                    interactions.emit(press)
                    interactions.emit(release)
                }
            }
            3 -> {
                val session = label as SessionApi
                val producer = receiver as ProducerScope<*>
                val api = session.endpoints
                val token = session.tokenProvider()
                // Without a token, the producer is closed with a 401 HttpException and no request
                // is made.
                if (token == null) {
                    producer.close(HttpException(401))
                } else {
                    val url = api.buildUrl("v1", "sessions", holder as String, "events", "stream")
                        .newBuilder()
                        .addQueryParameter("after", timeMillis.toString())
                        .build()
                    val request = Request.Builder()
                        .url(url)
                        .addHeader("Accept", "text/event-stream")
                        .addHeader("Authorization", "Bearer ".plus(token.accessToken))
                        .build()
                    val eventSource = EventSources.createFactory(api.client.real)
                        .newEventSource(request, SessionEventListener(producer, session))
                    // Suspends until the producer is closed or cancelled, and only then cancels
                    // the event source, which ends the HTTP stream.
                    producer.awaitClose { eventSource.cancel() }
                }
            }
            4 -> {
                val current = label as PeopleState
                val store = target as FriendsStore
                val loader = holder as suspend (PeopleState) -> PeopleState
                val state = store.state
                try {
                    try {
                        val loaded = withContext(store.context) { loader(current) }
                        val updated = loaded.copy(isRefreshing = false, error = null)
                        // A result is written only while the store is live and enabled and its
                        // generation still equals the captured one. If the generation has moved
                        // on, the stale result is dropped and control falls through to the loading
                        // cleanup at the end.
                        if (!store.closed && store.gate() && timeMillis == store.version) {
                            state.value = updated
                            return Unit
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown before the error mapping, so it never turns
                        // into an error message. The outer handler still clears the loading flag.
                        throw e
                    } catch (e: Exception) {
                        var messageRes = R.string.people_read_failed
                        if (e is ApiException) {
                            // Messages are chosen by enum position, so reordering ApiError's
                            // constants changes which message appears. For example, ordinal 4
                            // yields people_rate_limited, and any ordinal above 6 keeps
                            // people_read_failed.
                            when (e.kind.ordinal) {
                                0 -> messageRes = R.string.people_signed_out
                                1 -> messageRes = R.string.people_unavailable
                                2 -> messageRes = R.string.people_forbidden
                                3 -> messageRes = R.string.people_conflict
                                4 -> messageRes = R.string.people_rate_limited
                                5 -> messageRes = R.string.people_not_found
                                6 -> messageRes = R.string.people_invalid
                            }
                        } else if (e is StorageException) {
                            messageRes = R.string.people_storage_error
                        }
                        if (!store.closed && store.gate() && timeMillis == store.version) {
                            state.value =
                                if (e is ApiException && e.kind == ErrorKind.SIGN_IN) {
                                    PeopleState().copy(error = messageRes)
                                } else {
                                    current.copy(isRefreshing = false, error = messageRes)
                                }
                            return Unit
                        }
                    }
                } catch (t: Throwable) {
                    // Any throwable escaping the load, including cancellation, still clears
                    // isLoading and pendingAction for the current generation before it propagates.
                    if (!store.closed && store.gate() && timeMillis == store.version) {
                        state.update {
                            if (it.isRefreshing) it.copy(isRefreshing = false) else it
                        }
                    }
                    throw t
                }
                // Clears the loading flag when the result was not applied.
                if (!store.closed && store.gate() && timeMillis == store.version) {
                    state.update {
                        if (it.isRefreshing) it.copy(isRefreshing = false) else it
                    }
                }
            }
            5 -> {
                val classifier = receiver as TextClassifier
                val helper = label as TextClassificationHelper
                val sequence = holder as CharSequence
                helper.classifyWithCache(sequence, androidx.compose.ui.text.TextRange(timeMillis), classifier)
            }
            6 -> {
                val position = label as ScrollPositionState
                val scope = receiver as ScrollStepScope
                // Animates from 0 to the measured distance, starting with zero velocity on a
                // default spring.
                val distance = position.distanceTo(timeMillis)
                val progress = holder as ScrollProgress
                animate(0.0f, distance, 0.0f, spring(), CapturingCallback(16, progress, position, scope))
            }
            7 -> {
                val interactions = holder as PressEventSink?
                val pressState = label as MutableState<RequestFactory2?>
                val value = pressState.value
                // Any press still held in the state is cancelled first, so at most one press is
                // outstanding per state.
                if (value != null) {
                    val cancel = PressCancelled(value)
                    // With a null host nothing is emitted, but the state is still cleared and then
                    // set to the new press.
                    interactions?.emit(cancel)
                    pressState.value = null
                }
                val press = RequestFactory2(timeMillis)
                interactions?.emit(press)
                pressState.value = press
            }
            8 -> {
                val interactions = holder as PressEventSink
                val attribution = label as TextAttribution
                val previous = attribution.currentPress
                // Follows the same rule as the previous branch, but the host is required, so every
                // cancel and press is emitted.
                if (previous != null) {
                    val cancel = PressCancelled(previous)
                    interactions.emit(cancel)
                    attribution.currentPress = null
                }
                val press = RequestFactory2(timeMillis)
                interactions.emit(press)
                attribution.currentPress = press
            }
            else -> {
                val sequence = label as CharSequence
                val attribution = holder as TextAttribution
                val editState = attribution.editState
                val helper = target as TextClassificationHelper
                val suggestion = helper.suggestSelection(sequence, timeMillis)
                // The suggestion applies only if selection is not locked and the text and
                // selection still match the request. Here the time value holds the packed
                // selection at request time, so any edit or selection move in between discards the
                // suggestion.
                if (!attribution.selectionLocked && suggestion != null) {
                    val range = suggestion.packedValue
                    if (editState.snapshot().text == sequence &&
                        editState.snapshot().selection == timeMillis &&
                        range != editState.snapshot().selection
                    ) {
                        editState.updateSelection(range)
                    }
                }
            }
        }
        return Unit
    }
}
