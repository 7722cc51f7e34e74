/*
 * The services whose request steps ApiRequestContinuation runs, with only what those steps read:
 * the directory of other devices' keys (a signed message is trusted when its sender's key is
 * listed under the target device), the versioned records a record service edits, the account
 * checks of the profile and contact lookups, and the privacy switches sent through the social API.
 */
package app.core

import kotlinx.serialization.json.JsonObject

/** Whom a message is meant for; a DeviceTarget names one device. */
interface Target

class DeviceTarget(@JvmField val deviceId: String) : Target

/** One key of a device: its id and the fingerprint of its public part. */
class DeviceKey(@JvmField val id: String, @JvmField val fingerprint: String)

/** A message with the key its sender signed it with. */
class SignedMessage(@JvmField val sender: Sender) {
    class Sender(@JvmField val keyId: String, @JvmField val fingerprint: String)
}

/** The known devices, each with the keys it holds. */
class DeviceDirectory(@JvmField val devices: List<Device>) {
    fun find(deviceId: String): Device? = devices.firstOrNull { it.deviceId == deviceId }

    class Device(@JvmField val deviceId: String, @JvmField val keys: List<DeviceKey>)
}

interface DeviceKeyRepository {
    /** The directory as last loaded. */
    val store: StateHolder3<DeviceDirectory>

    /** Loads the directory unless it is loaded already. */
    suspend fun ensureLoaded()

    suspend fun checkKey(key: DeviceKey, value: String): Any?
}

/** A record on the server, with the version that an edit must name. */
class VersionedRecord(@JvmField val ref: Ref, @JvmField val version: Long) {
    class Ref(@JvmField val id: String)
}

/** The edits a RecordRepository's service makes (the team session's: its group spaces). */
interface RecordEdits {
    suspend fun applyEntries(id: String, version: Long, entries: List<*>): VersionedRecord

    suspend fun create(name: String, entries: List<*>): VersionedRecord

    suspend fun updateText(id: String, version: Long, text: String): VersionedRecord
}

interface RecordService {
    /** The account the service works for now. */
    suspend fun activeAccount(): ActiveAccount

    suspend fun open(account: ActiveAccount, name: String): VersionedRecord

    suspend fun finish(account: ActiveAccount, record: VersionedRecord): Any?
}

interface RecordRepository {
    val service: RecordEdits
}

class Account(@JvmField val id: String)

class ActiveAccount(@JvmField val account: Account)

/** The signed-in account that a lookup must be made for. */
fun interface CurrentAccount {
    fun current(): Account
}

/** A lookup's answer; value is null when nothing was found. */
class LookupResult(@JvmField val value: Any?)

interface ProfileService {
    val accounts: CurrentAccount

    suspend fun lookup(value: String, account: Account): LookupResult
}

interface ContactService {
    val accounts: CurrentAccount

    suspend fun resolve(value: String, account: Account): Any?
}

/** Whether others may find the account by its email or phone, set through the social API. */
class PrivacyRepository(@JvmField val api: SocialApi)

/** One desktop's path segment, encoded. */
object PathEncoding {
    @JvmStatic
    fun encode(segment: String): String = encodePathSegment(segment)
}

/** A social call whose reply object is read by [parse] (the privacy patch reads the profile). */
suspend fun SocialApi.request(method: String, path: String, body: JsonObject?, parse: (JsonObject) -> Any?): Any? =
    send(method, path, body, transform = parse)
