/*
 * The names FriendsStore builds the people state with, joined to PeopleState's own: the profile is
 * me, the message error, the time of the last sync lastUpdatedMillis and refreshing busy. The
 * session info it loads with the profile is the device binding status of CollabOp: its bindings
 * are the devices, its identity gives this device's id and its state the enrollment.
 */
package app.core

typealias SessionInfo = BindingStatus

val BindingStatus.entries: List<DeviceBinding> get() = bindings

val BindingStatus.badge: DeviceKeys? get() = identity

val DeviceKeys.label: String get() = deviceId

val BindingStatus.summary: DeviceInfo2 get() = state

/** The account's profile with its device binding status, read together. */
suspend fun CollabOp.load(): Pair<SocialProfile, BindingStatus> = fetchStateAndBindings()

val SocialProfile.id: String get() = accountId

/** Nothing loaded yet: no profile, empty lists, not loaded. */
fun PeopleState(): PeopleState = PeopleState(null, null, null, null, null, null, 1 or 2 or 4 or 8 or 4096 or 8192 or 16384)

/** The lists as fetched, loaded and stamped with the time of the sync. */
fun PeopleState(
    profile: SocialProfile?,
    friends: List<*>,
    requests: List<*>,
    blocks: List<*>,
    message: Int?,
    lastSyncAt: Long?,
): PeopleState = PeopleState(profile, friends, requests, blocks, message, lastSyncAt, 0)

val PeopleState.isRefreshing: Boolean get() = busy

/** Replaces refreshing, the message and the binding's part; every other field is kept. */
fun PeopleState.copy(
    isRefreshing: Boolean = busy,
    error: Int? = this.error,
    entries: List<*> = devices,
    badgeLabel: String? = localDeviceId,
    summary: DeviceInfo2? = enrollment,
): PeopleState = PeopleState.copy(this, entries, badgeLabel, summary, null, null, null, isRefreshing, error, 128 or 256 or 512 or 1024)
