/*
 * The collaboration session of one signed-in account, as OpenSessionJob builds it once the relay
 * data is loaded: its group threads, roster and history syncs, the team channel, the scope and
 * dispatcher its work runs on, its search store (also read as searchStore) and the session's
 * settings. view is what the team screen shows of it; stop ends the session, after which the
 * caller cancels its search store and scope.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ApiClient(
    @JvmField val threads: GroupManager,
    @JvmField val roster: Any,
    @JvmField val history: Any,
    @JvmField val channel: TeamRepository,
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val search: SearchStore,
    @JvmField val settings: StateHolder2,
) {
    @JvmField
    val view: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())

    val searchStore: SearchStore get() = search

    @Volatile
    var stopped: Boolean = false
        private set

    /** Ends the session: the view no longer shows it as ready or busy. */
    fun stop() {
        stopped = true
        view.value = ViewState()
    }

    // The social client's path checks under the names the people store's requests use.
    companion object {
        /** Server-made ids (requests, bindings) are 22-character tokens. */
        @JvmField
        val segmentPattern: Regex = SocialApi.TOKEN_PATTERN

        /** The empty object "{}" sent as the body of bodiless calls. */
        @JvmField
        val emptyBody = SocialApi.json

        @JvmStatic
        fun requireSegment(segment: String, pattern: Regex) = SocialApi.requireMatch(segment, pattern)

        /** A username as a path segment: trimmed, lower-cased and checked. */
        @JvmStatic
        fun encodeSegment(username: String): String = SocialApi.normalizeUsername(username)
    }
}

/** OpenSessionJob's name for building the session. */
typealias CollabSession = ApiClient
