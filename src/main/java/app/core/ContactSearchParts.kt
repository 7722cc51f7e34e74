/*
 * What ContactSearchFetcher (FriendsStore's two people lookups) reads: the store's SocialApi as
 * its client, the friend-devices call in compiled form, the search answer's reader, and
 * PeopleState's copy under the names of the lookups (query and suggestions are the friend whose
 * devices are listed and those devices; searchResult and searchError the search's result and
 * error). PeopleState's copy marks the state as searched.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal typealias StateType = PeopleState

/** The search answer's reader (JsonMapper's kind 3: the found person, or null). */
typealias ResponseParser = JsonMapper

internal val FriendsStore.client: SocialApi get() = api

/** The devices of the friend [owner], in compiled form. */
@Suppress("UNCHECKED_CAST")
fun SocialApi.fetchSuggestions(owner: String?, continuation: Continuation<*>): Any? =
    (suspend { listFriendDevices(owner!!) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

fun PeopleState.copy(
    query: String? = friendDeviceOwner,
    suggestions: List<*>? = friendDevices,
    searchResult: Result2? = result,
    searchError: Int? = error,
): PeopleState = PeopleState.copy(this, devices, localDeviceId, enrollment, searchResult, query, suggestions, busy, searchError, 16 or 32 or 64)
