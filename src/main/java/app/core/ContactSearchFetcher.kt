/*
 * Two suspending state updates, chosen by mode. Each takes a StateType and returns an updated copy
 * after a network call through fetcher.client. Mode 0 fetches suggestions for query and returns
 * the state with query and suggestions replaced. Mode 1 checks the lookup kind held in field,
 * posts it with query to /search, and returns the state with searchResult set and searchError
 * cleared. Across a suspension, receiver keeps the input state and, in mode 0, field keeps the
 * query; input is set to null once read.
 */
package app.core

import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal class ContactSearchFetcher : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * Holds the input state while the network call is suspended; it is read back at stage 1.
     */
    var receiver: StateType? = null
    var stage: Int = 0
    var input: Any? = null
    val mode: Int
    val fetcher: FriendsStore
    /**
     * In mode 1 this is the lookup kind sent to /search; in mode 0 it stores query across the
     * suspension.
     */
    var field: String? = null
    val query: String?

    constructor(field: String?, query: String?, completion: Continuation<*>?, fetcher: FriendsStore) : super(2, completion) {
        mode = 1
        this.fetcher = fetcher
        this.field = field
        this.query = query
    }

    constructor(query: String?, fetcher: FriendsStore, completion: Continuation<*>?) : super(2, completion) {
        mode = 0
        this.query = query
        this.fetcher = fetcher
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val completion = p2 as Continuation<*>
        return when (mode) {
            0 -> (create(p1, completion) as ContactSearchFetcher).resume(unit)
            else -> (create(p1, completion) as ContactSearchFetcher).resume(unit)
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val query = this.query
        val fetcher = this.fetcher
        return when (mode) {
            0 -> {
                val instance = ContactSearchFetcher(query, fetcher, completion)
                instance.input = value
                instance
            }
            else -> {
                // create copies field only in mode 1; in mode 0 field starts null and is filled
                // from query before the call.
                val instance = ContactSearchFetcher(field, query, completion, fetcher)
                instance.input = value
                instance
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? = resume(rawResult(result))

    private fun resume(result: Any?): Any? {
        var query = this.query
        val fetcher = this.fetcher
        val suspended = COROUTINE_SUSPENDED
        var current: Any? = result
        when (mode) {
            0 -> {
                var state = input as StateType?
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // query and state are restored from field and receiver, because the locals of
                    // the first call are gone after suspension.
                    query = field
                    state = receiver
                    ResultChecks.throwOnFailure(current)
                } else {
                    ResultChecks.throwOnFailure(current)
                    val client = fetcher.client
                    input = null
                    receiver = state
                    field = query
                    stage = 1
                    current = client.fetchSuggestions(query, this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                // The fetched list replaces the old suggestions as a whole, together with the
                // query used.
                return state!!.copy(query = query, suggestions = current as List<*>)
            }
            else -> {
                var state = input as StateType?
                val label = stage
                if (label != 0) {
                    if (label != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    state = receiver
                    ResultChecks.throwOnFailure(current)
                } else {
                    ResultChecks.throwOnFailure(current)
                    val client = fetcher.client
                    val kind = field
                    input = null
                    receiver = state
                    stage = 1
                    // Only these lookup kinds are accepted by the search endpoint
                    if (!ArrayUtils.toSet(arrayOf("publicId", "email", "phone")).contains(kind)) {
                        // A null field also fails this check, since the set holds only these three
                        // strings; in that case no request is sent.
                        throw ApiException(ErrorKind.INVALID, null)
                    }
                    // The body is a JSON object with a "kind" entry and a "value" entry that
                    // carries query.
                    val body = LinkedHashMap<String, JsonElement>()
                    JsonBuilders.put(kind, body, "kind")
                    JsonBuilders.put(query, body, "value")
                    current = SocialApiClient.request(client, "POST", "/search", JsonObject(body), ResponseParser(client, 3), this, 8)
                    if (current === suspended) {
                        return suspended
                    }
                }
                // A successful search clears any earlier searchError; a failed request propagates
                // as an exception instead of being stored.
                return state!!.copy(searchError = null, searchResult = current as Result2?)
            }
        }
    }
}
