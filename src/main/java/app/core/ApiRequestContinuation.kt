/*
 * Dispatches one suspend request step chosen by caseIndex, casting owner, `this` and third to the
 * argument types that step expects. Most steps first confirm the current account or loaded state,
 * then call a repository or service and return its reply, a reference id, a Boolean or Unit. All
 * fields are fixed, so an instance runs the same step with the same arguments on every invoke.
 */
package app.core

import androidx.compose.material3.internal.a
import kotlin.coroutines.Continuation
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Suspend block that runs one of several request steps, picked by caseIndex.
class ApiRequestContinuation(
    val owner: Any?,
    val `this`: Any?,
    val third: Any?,
    val caseIndex: Int,
) : suspend () -> Any? {
    /**
     * Builds the device-fetch form: owner is null and caseIndex 9 matches no listed case, so
     * invoke reaches runDefault with the client and deviceId.
     */
    constructor(client: RemoteClient, deviceId: String) : this(null, client, deviceId, 9)

    constructor(owner: Any?, self: Any?, third: Any?, completion: Continuation<*>?, caseIndex: Int) : this(owner, self, third, caseIndex)

    /**
     * The casts are unchecked, so an instance whose field types do not fit its caseIndex fails
     * with ClassCastException when invoked.
     */
    override suspend fun invoke(): Any? = when (caseIndex) {
        0 -> runCase0(owner as SwipeState, `this`, third as Function3<*, *, *, *>)
        1 -> runCase1(owner as DeviceKeyRepository, `this` as Target, third as SignedMessage)
        2 -> runCase2(owner as DeviceKeyRepository, `this` as DeviceKey, third as String)
        3 -> runCase3(owner as RecordRepository, `this` as VersionedRecord, third as List<*>)
        4 -> runCase4(owner as RecordRepository, `this` as String, third as List<*>)
        5 -> runCase5(owner as RecordRepository, `this` as VersionedRecord, third as String)
        6 -> runCase6(owner as ProfileService, `this` as Account, third as String)
        7 -> runCase7(owner as ContactService, `this` as Account, third as String)
        8 -> runCase8(owner as PrivacyRepository, `this` as Boolean?, third as Boolean?)
        else -> runDefault(`this` as RemoteClient, third as String)
    }

    suspend fun runCase0(owner: SwipeState, target: Any?, block: Function3<*, *, *, *>): Any? {
        // The target is stored in pendingTarget before the following call, which receives owner
        // through TargetInputs.
        owner.pendingTarget.value = target
        a.c(TargetInputs(owner, 1), TargetBlock(block, owner, null, 7))
        return Unit
    }

    // True when the target device holds a key matching the message sender.
    suspend fun runCase1(owner: DeviceKeyRepository, target: Target, message: SignedMessage): Boolean {
        // Loading must finish before the directory state is read below.
        owner.ensureLoaded()
        // A device id missing from the directory gives a null key list, which orEmpty turns empty,
        // so the result is false. A key counts only when both its id and fingerprint match the
        // sender.
        return (owner.store.state.value as DeviceDirectory).find((target as DeviceTarget).deviceId)?.keys.orEmpty().any {
            it.id == message.sender.keyId && it.fingerprint == message.sender.fingerprint
        }
    }

    suspend fun runCase2(owner: DeviceKeyRepository, key: DeviceKey, value: String): Any? {
        owner.ensureLoaded()
        return owner.checkKey(key, value)
    }

    suspend fun runCase3(owner: RecordRepository, record: VersionedRecord, entries: List<*>): String {
        return owner.service.applyEntries(record.ref.id, record.version, entries).ref.id
    }

    suspend fun runCase4(owner: RecordRepository, name: String, entries: List<*>): String {
        return owner.service.create(name, entries).ref.id
    }

    suspend fun runCase5(owner: RecordRepository, record: VersionedRecord, text: String): String {
        return owner.service.updateText(record.ref.id, record.version, text).ref.id
    }

    suspend fun runCase6(owner: ProfileService, account: Account, value: String): Any? {
        // Throws IllegalStateException before any lookup when the given account is not the current
        // one. A null lookup value then fails requireNotNull.
        check(owner.accounts.current().id == account.id)
        return requireNotNull(owner.lookup(value, account).value)
    }

    suspend fun runCase7(owner: ContactService, account: Account, value: String): Any? {
        check(owner.accounts.current().id == account.id)
        return owner.resolve(value, account)
    }

    suspend fun runCase8(owner: PrivacyRepository, emailDiscoverable: Boolean?, phoneDiscoverable: Boolean?): Any? {
        val bearer = owner.api
        // At least one flag must be given, since with both null there is nothing to patch.
        if (emailDiscoverable == null && phoneDiscoverable == null) {
            throw SocialException(SocialErrorKind.INVALID, null)
        }
        val fields = buildMap<String, JsonElement> {
            // Only non-null flags are sent: true for email and null for phone gives
            // {"emailDiscoverable": true}.
            emailDiscoverable?.let { v -> put("emailDiscoverable", JsonPrimitive(v)) }
            phoneDiscoverable?.let { v -> put("phoneDiscoverable", JsonPrimitive(v)) }
        }
        bearer.request("PATCH", "/me/privacy", JsonObject(fields), parse = bearer::profile)
        return Unit
    }

    // Fetches one device and rejects a response for a different device id.
    suspend fun runDefault(owner: RemoteClient, deviceId: String): Any? {
        val response = owner.get("devices/".plus(PathEncoding.encode(deviceId)), maxBytes = 1048576)
        val json = JsonCodec.parseObject(response.body)
        // The device is read from the "device" key of the response object, while serverTime comes
        // from the top level of that same object.
        val device = RemoteClient.parseDeviceState(JsonCodec.requireObject("device", json))
        if (device.id != deviceId) {
            RemoteClient.mismatch()
        }
        return DeviceResponse(device, JsonValues.field("serverTime", json))
    }
}
