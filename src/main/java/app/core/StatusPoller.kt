/*
 * Keeps a snapshot of status items up to date by calling the fetcher in a loop for as long as the
 * poll predicate returns true. Each pass fetches, then either records an error snapshot with a
 * longer delay or merges the new items into the old ones so that unchanged entries keep their
 * object identity. The pass then waits out the delay unless a value arrives on the events channel
 * first. Collectors read only the read-only state flow. When the loop ends and polling is switched
 * off, the snapshot is reset to its default.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Polls [fetcher] while [poll] returns true and exposes the latest snapshot via [state].
 *
 * - After a successful load the next one follows 5 s later, or earlier when [events] delivers a trigger.
 * - On fetch failure the delay doubles: `delayMs = minOf(delayMs * 2, 60_000)`.
 * - Preserves item identity when unchanged (diff-stable) to minimize UI work.
 * - Resets the snapshot once [poll] returns false.
 */
class StatusPoller(
    private val poll: () -> Boolean,
    private val fetcher: StatusFetcher
) {
    /**
     * Starts from a default snapshot, so collectors see a value before the first fetch finishes.
     */
    private val _state = MutableStateFlow(StatusSnapshot())
    val state: StateFlow<StatusSnapshot> = _state.asStateFlow()

    // A value received here while the poller waits between loads starts the next load early.
    internal val events = Channel<Unit>(Channel.RENDEZVOUS)

    /**
     * Main polling loop. Runs in the calling coroutine context.
     * Honors [poll] to determine whether to continue polling.
     */
    suspend fun pollLoop() {
        // Doubles after each failed fetch (5 s, 10 s, 20 s, 40 s, then capped at 60 s) and drops
        // back to 5 s after any successful fetch.
        var delayMs = 5000L

        try {
            while (poll()) {
                coroutineContext.ensureActive()
                val oldItems = _state.value.items

                val newItems = try {
                    fetcher.fetch()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Rechecks cancellation here because a fetch interrupted by cancellation may
                    // surface as some other exception, and the loop must not record that as a
                    // fetch error.
                    coroutineContext.ensureActive()
                    // Leaving by break still runs the finally block, which resets the snapshot
                    // because poll() is now false.
                    if (!poll()) break
                    delayMs = minOf(delayMs * 2, 60_000L)
                    // Without a signed-in account the previous items are no longer shown.
                    val signInRequired = e is AccountException && e.errorType == ErrorCode.SIGN_IN_REQUIRED
                    _state.value = StatusSnapshot(
                        items = if (signInRequired) emptyList() else oldItems,
                        isLoading = false,
                        isError = true
                    )
                    // A null result tells the code below to skip the merge and keep the doubled
                    // delay.
                    null
                }

                coroutineContext.ensureActive()
                // Checked again because the fetch can take long enough for polling to be switched
                // off in the meantime.
                if (!poll()) break

                if (newItems != null) {
                    // Diff-stable items update: preserve object identity for unchanged entries.
                    val oldItemsById = oldItems.associateBy { it.id }
                    // The result follows the order of newItems, and old items whose id no longer
                    // appears are dropped. For example, an old item with id "a" equal in all
                    // compared fields to the new "a" is reused as the same object.
                    val stableItems = newItems.map { newItem ->
                        val oldItem = oldItemsById[newItem.id]
                        if (oldItem != null &&
                            oldItem.label == newItem.label &&
                            oldItem.visible == newItem.visible &&
                            oldItem.enabled == newItem.enabled &&
                            oldItem.payload == newItem.payload &&
                            oldItem.meta == newItem.meta
                        ) {
                            oldItem
                        } else {
                            newItem
                        }
                    }
                    // The error flag is not passed, so the constructor's default applies.
                    _state.value = StatusSnapshot(items = stableItems, isLoading = false)
                    delayMs = 5000L
                }

                // Returns Unit when a value is received and null when the delay runs out first.
                val triggered = withTimeoutOrNull(delayMs) {
                    events.receive()
                }
                if (triggered != null) {
                    val current = _state.value
                    // Marks the early reload as loading while keeping the current items and error
                    // flag until the fetch completes.
                    _state.value = StatusSnapshot(
                        items = current.items,
                        isLoading = true,
                        isError = current.isError
                    )
                }
            }
        } finally {
            // Runs on a break, on a normal exit and on cancellation, but resets only when poll()
            // is false. Cancellation while polling is still enabled therefore leaves the last
            // snapshot in place.
            if (!poll()) {
                // Polling disabled: reset the snapshot.
                _state.value = StatusSnapshot()
            }
        }
    }
}
