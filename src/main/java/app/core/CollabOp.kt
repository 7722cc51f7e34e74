package app.core

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Base64
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.RequestBody

/**
 * Holds different values in its fields depending on [kind]; each constructor sets its own kind.
 */
@Suppress("UNCHECKED_CAST")
class CollabOp {

    /**
     * Each constructor sets this once, from 0 to 4 in declaration order. Only toString reads it;
     * the other methods rely on their casts to assume the right kind.
     */
    @JvmField
    val kind: Int

    /**
     * The meaning of label, id, owner, client and lock depends on the constructor. For example,
     * kind 1 keeps the account id in label and the hashed key id in id, while kind 4 keeps the
     * method in label and the body in id.
     */
    @JvmField
    val label: Any?

    @JvmField
    val id: Any?

    @JvmField
    val owner: Any?

    @JvmField
    val client: Any?

    @JvmField
    val lock: Any?

    @JvmField
    var state: Any? = null

    /** A checked record request's channel, sender, error, operation and body, as MultiStepWorker's record variant reads them; no kind here sets them. */
    @JvmField var context: Any? = null
    @JvmField var from: Any? = null
    @JvmField var error: Any? = null
    @JvmField var operation: Any? = null
    @JvmField var body: Any? = null

    constructor(accountName: String?, packageName: String?, scopes: Set<*>?) {
        kind = 0
        // A null scope set becomes the shared empty set. Otherwise a read-only view over the
        // caller's set is kept, so later changes the caller makes show through owner.
        owner = if (scopes == null) Collections.EMPTY_SET else Collections.unmodifiableSet(scopes)
        val optionalApis = Collections.emptyMap<Any?, Any?>()
        label = accountName
        id = packageName
        lock = SignInConfig.DEFAULT
        val allScopes = HashSet(owner as Collection<*>)
        // Scopes of optional APIs are merged into the required set.
        val iterator = optionalApis.values.iterator()
        if (iterator.hasNext()) {
            iterator.next()
            ScopeUtils.addOptionalScopes()
            throw NullPointerException()
        }
        // client gets its own copy, so unlike owner it does not follow later changes to the
        // caller's set.
        client = Collections.unmodifiableSet(allScopes)
    }

    constructor(
        instance: AppInstance,
        accountId: String,
        store: GatewayClient,
        api: SocialApi,
        gate: EnabledGate?,
    ) {
        kind = 1
        // The clock is stored in state as a lambda, so bindOrRetry reads the time when it sends
        // rather than at construction.
        val clock = { System.currentTimeMillis() }
        label = accountId
        owner = store
        client = api
        lock = gate
        state = clock
        val parts = ArrayList<JsonElement>()
        parts.add(JsonPrimitive(instance.instanceId()))
        parts.add(JsonPrimitive(accountId))
        // The key id is SHA-256 over the JSON array [instanceId, accountId], so ("ab","c") and
        // ("a","bc") hash differently. Only the first 24 of the 32 digest bytes are kept, giving
        // 48 lowercase hex characters after the prefix, and the same instance and account always
        // give the same id.
        val digest = MessageDigest.getInstance("SHA-256").digest(JsonArray(parts).toString().encodeToByteArray())
        id = "collab.id." + digest.take(24).joinToString("") { "%02x".format(it) }
    }

    constructor(
        scope: TodoScope,
        holder: String,
        op: String,
        body: kotlinx.serialization.json.JsonObject,
        recordHash: String?,
    ) {
        kind = 2
        val assignment = scope.assignment
        owner = scope
        label = holder
        id = op
        client = body
        lock = recordHash
        CanonicalJson.validate(body)
        // Construction fails with IllegalArgumentException unless op matches the pattern and the
        // scope lets the holder act on this body.
        require(CanonicalJson.OP_PATTERN.matches(op) && scope.canAct(holder, body))
        if (recordHash != null) {
            // When a record hash is given, it must round-trip unchanged through Base64Url.encode,
            // so only one spelling of each value is accepted. It must also decode to exactly 32
            // bytes.
            val recordBytes = Base64.getUrlDecoder().decode(recordHash)
            require(Base64Url.encode(recordBytes) == recordHash)
            require(recordBytes.size == 32)
        }
        // The input hash covers team, channel, the holder's audience, a fixed name, op and body,
        // so a change to any of them changes the final id.
        val input = buildJsonObject {
            put("team", assignment.team)
            put("channel", scope.channel)
            put("audience", CanonicalJson.toArray(scope.audience(holder)))
            put("name", "todo.transition")
            put("op", op)
            put("body", body)
        }
        val inputHash = CanonicalJson.hash(input)
        // The proof ties the input hash to op, holder, assignment hash and record hash. A missing
        // recordHash goes in as JSON null, so it still differs from any hash that is given.
        val proof = buildJsonObject {
            put("domain", "exampleco.todo.proof/1")
            put("op", op)
            put("holder", holder)
            put("inputHash", inputHash)
            put("assignmentHash", assignment.hash)
            put("recordHash", JsonPrimitive(recordHash))
        }
        val proofHash = CanonicalJson.hash(proof)
        val bytes = Base64.getUrlDecoder().decode(proofHash)
        require(Base64Url.encode(bytes) == proofHash)
        // Stamp version 4 and the RFC 4122 variant onto the proof hash to form a UUID.
        bytes[6] = (bytes[6].toInt() and 0xf or 0x40).toByte()
        // Worked example: a byte 0xA7 at index 6 becomes 0x47, and a byte 0xFF at index 8 becomes
        // 0xBF. All other bits of the hash are kept.
        bytes[8] = (bytes[8].toInt() and 0x3f or 0x80).toByte()
        val buffer = ByteBuffer.wrap(bytes)
        // The two longs are the first 16 bytes read big-endian, so the decoded proof hash must
        // hold at least 16 bytes. Identical inputs always give the same UUID string.
        state = UUID(buffer.long, buffer.long).toString()
    }

    constructor(
        app: FirebaseAppHandle,
        metadata: AppMetadata,
        userAgentProvider: LazyProvider,
        heartBeatProvider: LazyProvider,
        installations: InstallationsApi,
    ) {
        kind = 3
        app.checkNotDeleted()
        val context = app.context
        // The RpcClient is built once from the app's context here and kept in label.
        val rpc = RpcClient(context)
        owner = app
        client = metadata
        label = rpc
        id = userAgentProvider
        lock = heartBeatProvider
        state = installations
    }

    constructor(
        url: HttpUrl,
        method: String,
        headers: Headers,
        body: RequestBody?,
        tags: Map<Class<*>, Any>,
    ) {
        // The parts are kept as given; buildRequest later copies them into a fresh builder.
        kind = 4
        owner = url
        label = method
        client = headers
        id = body
        lock = tags
    }

    override fun toString(): String {
        // Only the request kind has custom text. Other kinds fall back to the default class name
        // and hash.
        if (kind != 4) return super.toString()

        val tags = lock as Map<Class<*>, Any>
        // Example: method GET with one header Accept: json and no tags prints Request{method=GET,
        // url=<url>, headers=[Accept:json]}. The headers and tags parts are left out when empty.
        return buildString {
            append("Request{method=")
            append(label as String)
            append(", url=")
            append(owner as HttpUrl)

            val headers = client as Headers
            if (headers.size != 0) {
                append(", headers=[")
                headers.forEachIndexed { index, (name, value) ->
                    if (index > 0) append(", ")
                    append(name).append(':').append(value)
                }
                append(']')
            }

            if (tags.isNotEmpty()) {
                append(", tags=").append(tags)
            }

            append('}')
        }
    }

    /**
     * Returns the stored identity only if, under the mutex, the account is unchanged, the server
     * list gives this device BOUND, and the stored public identity equals the one computeState
     * matched. Any mismatch throws IllegalStateException from check.
     */
    suspend fun requireBoundIdentity(): CollabIdentity {
        val store = owner as GatewayClient
        val mutex = store.mutex
        mutex.lock()
        try {
            verifyAccount()
            val status = computeState(fetchBindings())
            check(status.state == BindingState.BOUND)
            val record = requireNotNull(store.getRecord(id as String))
            val identity = record.value as CollabIdentity
            check(identity.publicIdentity == status.identity)
            (lock as EnabledGate).check()
            return identity
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Both values come from one locked pass, so the profile and the binding status are consistent
     * with each other relative to other locked operations.
     */
    suspend fun fetchStateAndBindings(): Pair<SocialProfile, BindingStatus> {
        val mutex = (owner as GatewayClient).mutex
        mutex.lock()
        try {
            val profile = verifyAccount()
            val bindings = fetchBindings()
            return Pair(profile, computeState(bindings))
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Takes the same lock and makes the same calls as fetchStateAndBindings, then drops the
     * profile.
     */
    suspend fun fetchBindingValue(): BindingStatus {
        return fetchStateAndBindings().second
    }

    /**
     * Runs without the mutex; callers that need consistency with stored state hold it. The gate is
     * checked before and after the request, so a gate change during the network call is caught
     * before the list is used.
     */
    suspend fun fetchBindings(): List<DeviceBinding> {
        val validator = lock as EnabledGate
        validator.check()

        val bindings = (client as SocialApi).getChatBindings("/bindings") as List<DeviceBinding>
        validator.check()

        // Accepts at most 10 bindings with distinct device ids. Eleven entries, or two entries
        // sharing an account id, throw. This uniqueness is what lets computeState and unbind look
        // bindings up with singleOrNull.
        if (bindings.size <= 10 && bindings.map { it.deviceId }.toSet().size == bindings.size) {
            return bindings
        }

        throw IllegalStateException("Invalid device list")
    }

    /**
     * Starts from KEY_CONFLICT and keeps it when the server holds a binding for this account whose
     * public id or device id differs from the stored identity. A CredentialException while reading
     * the record also yields KEY_CONFLICT, with no identity.
     */
    fun computeState(bindings: List<DeviceBinding>): BindingStatus {
        var resultState = BindingState.KEY_CONFLICT
        val keyId = id as String
        val store = owner as GatewayClient
        val checker = lock as EnabledGate

        checker.check()

        val currentRecord = try {
            store.getRecord(keyId)
        } catch (e: CredentialException) {
            return BindingStatus(BindingState.KEY_CONFLICT, null, bindings)
        }

        val identity = if (currentRecord != null) (currentRecord.value as CollabIdentity).publicIdentity else null
        val existing = bindings.singleOrNull { it.deviceId == identity?.deviceId }

        // Otherwise the first matching rule wins. A locally revoked record stays REVOKED even if
        // the server still lists it. A matching server binding is BOUND. A record stored as BOUND
        // but gone from the server becomes REVOKED. A full list of 10 is LIMIT. A record with no
        // binding is PENDING, and no record is UNBOUND.
        if (existing == null || identity == null || matches(identity, existing)) {
            resultState = when {
                currentRecord?.state == BindingState.REVOKED -> BindingState.REVOKED
                existing != null -> BindingState.BOUND
                currentRecord?.state == BindingState.BOUND -> BindingState.REVOKED
                bindings.size >= 10 -> BindingState.LIMIT
                currentRecord != null -> BindingState.PENDING
                else -> BindingState.UNBOUND
            }
        }

        // Only transitions into BOUND or REVOKED are written back, and only when they differ from
        // the stored state. PENDING, LIMIT and UNBOUND are never persisted here, and the gate is
        // checked again just before the write.
        if (currentRecord != null && resultState != currentRecord.state &&
            resultState in listOf(BindingState.BOUND, BindingState.REVOKED)
        ) {
            checker.check()
            store.setState(keyId, (currentRecord.value as CollabIdentity).publicIdentity, resultState)
        }

        return BindingStatus(resultState, identity, bindings)
    }

    /**
     * Registers this device's identity with the server under the mutex. BOUND, KEY_CONFLICT and
     * LIMIT are returned at once, so only REVOKED, PENDING and UNBOUND reach the send path.
     */
    suspend fun bindOrRetry(): BindingStatus {
        val opId = id as String
        val check = lock as EnabledGate
        val store = owner as GatewayClient
        val key = store.mutex
        key.lock()
        try {
            verifyAccount()
            val current = computeState(fetchBindings())
            val bindings = current.bindings
            if (current.state in listOf(BindingState.BOUND, BindingState.KEY_CONFLICT, BindingState.LIMIT)) {
                return current
            }

            check.check()
            val record = store.requireRecord(opId)
            val value = record.value as CollabIdentity
            val identity = value.publicIdentity

            // A matching binding already on the server is accepted as BOUND without sending, even
            // when computeState reported REVOKED for the stored record.
            if (bindings.any { matches(identity, it) }) {
                check.check()
                store.setState(opId, identity, BindingState.BOUND)
                return BindingStatus(BindingState.BOUND, identity, bindings)
            }

            if (bindings.size >= 10) {
                return BindingStatus(BindingState.LIMIT, identity, bindings)
            }

            check.check()
            if (record.state != BindingState.PENDING) {
                store.setState(opId, identity, BindingState.PENDING)
            }

            val accountId = label as String
            val now = (state as () -> Long)()
            // Each attempt uses a fresh 24-byte random nonce, along with the account id and the
            // current time from the stored clock.
            val nonce = ByteArray(24)
            EnvelopeCrypto.random.nextBytes(nonce)
            val packet = value.createSignedClaim(accountId, now, nonce)

            var sent: DeviceBinding?
            var failure: Exception?
            try {
                check.check()
                sent = (client as SocialApi).createRequest(packet) as DeviceBinding?
                failure = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                sent = null
                failure = e
            }

            val refreshed = fetchBindings()
            // If the server returns a binding that differs from the local identity in account,
            // public id or device id, the result is KEY_CONFLICT without consulting the stored
            // record.
            if (sent != null && !matches(identity, sent)) {
                return BindingStatus(BindingState.KEY_CONFLICT, identity, refreshed)
            }
            val result = computeState(refreshed)
            // The send error is rethrown only when the binding still did not appear. If the
            // re-read list shows it bound anyway, the error is dropped and that state is returned.
            if (result.state == BindingState.PENDING && failure != null) {
                throw failure
            }
            return result
        } finally {
            key.unlock(null)
        }
    }

    /**
     * Removes one server binding under the mutex and returns the refreshed status. If the account
     * id is no longer listed, the current status is returned without any request.
     */
    suspend fun unbind(binding: DeviceBinding): BindingStatus {
        val check = lock as EnabledGate
        val cfg = owner as GatewayClient
        val key = cfg.mutex
        key.lock()
        try {
            verifyAccount()
            var status = computeState(fetchBindings())
            val localIdentity = status.identity
            val localBinding = status.bindings.singleOrNull { it.deviceId == binding.deviceId }
                ?: return status

            // The caller's binding must equal the server copy, so a stale copy throws instead of
            // deleting a binding that has since changed.
            if (localBinding != binding) {
                throw IllegalStateException("Binding changed")
            }

            // When the binding is this device's own, the record is marked REVOKED before the
            // delete. computeState then keeps reporting REVOKED even if the delete fails or the
            // binding lingers.
            if (localIdentity?.deviceId == binding.deviceId) {
                check.check()
                cfg.setState(id as String, localIdentity, BindingState.REVOKED)
            }

            var failure: Exception?
            try {
                check.check()
                (client as SocialApi).deleteBinding(binding.deviceId)
                failure = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failure = e
            }

            // Success is judged by the re-read list, not by the call. A failed call whose binding
            // is gone still returns normally. A binding that remains throws the call's error, or
            // "Removal unconfirmed" if the call did not fail.
            status = computeState(fetchBindings())
            if (status.bindings.any { it.deviceId == binding.deviceId }) {
                throw (failure ?: IllegalStateException("Removal unconfirmed"))
            }
            return status
        } finally {
            key.unlock(null)
        }
    }

    /**
     * Confirms that the remote profile still belongs to the account given at construction, with
     * gate checks before and after the request. A different account id throws.
     */
    suspend fun verifyAccount(): SocialProfile {
        val check = lock as EnabledGate
        check.check()
        val profile: SocialProfile = (client as SocialApi).me()
        check.check()
        if (profile.accountId == (label as String)) {
            return profile
        }
        throw IllegalStateException("Account changed")
    }

    fun buildRequest(): okhttp3.Request.Builder {
        val builder = okhttp3.Request.Builder()
        builder.url(owner as HttpUrl)
        builder.method(label as String, id as RequestBody?)
        val tags = lock as Map<Class<*>, Any>
        // Tags are copied into the builder's own map, so changing the builder's tags does not
        // touch this request's map.
        @Suppress("UNCHECKED_CAST")
        for ((type, tag) in tags) builder.tag(type as Class<Any>, tag)
        builder.headers(client as Headers)
        return builder
    }

    /**
     * Fills a registration parameter bundle from the kind 3 handles. Each use of the app handle
     * repeats checkNotDeleted first.
     */
    fun addCommonParams(senderId: String, extras: Bundle, includeApiKey: Boolean) {
        extras.putString("scope", "*")
        extras.putString("sender", senderId)
        extras.putString("subtype", senderId)

        val app = owner as FirebaseAppHandle
        app.checkNotDeleted()
        extras.putString("gmp_app_id", app.options.applicationId)

        extras.putString("gmsv", Integer.toString((client as AppMetadata).version()))
        extras.putString("osv", Integer.toString(Build.VERSION.SDK_INT))
        extras.putString("app_ver", (client as AppMetadata).name())
        val metadata = client as AppMetadata
        // The version name is loaded on first use and cached on the metadata object. The lock
        // keeps two callers from refreshing it at once.
        val versionName = synchronized(metadata) {
            if (metadata.cached == null) {
                metadata.refresh()
            }
            metadata.cached
        }
        extras.putString("app_ver_name", versionName)

        val namedApp = owner as FirebaseAppHandle
        namedApp.checkNotDeleted()
        val applicationName = namedApp.name
        // The app name is sent only as a SHA-1 digest in unpadded, URL-safe, single-line base64.
        // If the digest algorithm is unavailable, a fixed marker is sent instead.
        val appNameHash = try {
            android.util.Base64.encodeToString(
                MessageDigest.getInstance("SHA-1").digest(applicationName.toByteArray(Charset.defaultCharset())),
                android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP or android.util.Base64.URL_SAFE
            )
        } catch (e: NoSuchAlgorithmException) {
            "[HASH-ERROR]"
        }
        extras.putString("firebase-app-name-hash", appNameHash)

        if (includeApiKey) {
            val keyedApp = owner as FirebaseAppHandle
            keyedApp.checkNotDeleted()
            extras.putString("Goog-Api-Key", keyedApp.options.apiKey)
        }

        // A failed or interrupted token fetch is only logged and the header left out. An empty
        // token is likewise skipped, with a warning.
        try {
            val token = (TaskUtil.await((state as InstallationsImpl).tokenTask()) as InstallationToken).token
            if (!TextUtils.isEmpty(token)) {
                extras.putString("Goog-Firebase-Installations-Auth", token)
            } else {
                Log.w("FirebaseMessaging", "FIS auth token is empty")
            }
        } catch (e: ExecutionException) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e)
        } catch (e: InterruptedException) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e)
        }

        // Unlike the token, the installation id is awaited without a catch, so its failure
        // propagates to the caller.
        extras.putString("appid", TaskUtil.await((state as InstallationsImpl).idTask()) as String)
        extras.putString("cliv", "fcm-26.0.3")

        // Client headers are added only when both lazy sources are present.
        val heartBeatSource = (lock as LazyProvider).get() as HeartBeatSource?
        val userAgentSource = (id as LazyProvider).get() as UserAgentSource?
        if (heartBeatSource != null && userAgentSource != null) {
            val controller = heartBeatSource as HeartBeatController
            // Log type 3 is chosen when storage says a heartbeat is due for the global key now,
            // and in that case a dated heartbeat task is also queued. Otherwise the type is 1.
            val logType = synchronized(controller) {
                val now = System.currentTimeMillis()
                val storage = controller.storageProvider.get() as HeartBeatStorage
                val shouldSend = synchronized(storage) {
                    storage.shouldSendHeartBeat(HeartBeatStorage.GLOBAL_KEY, now)
                }
                if (shouldSend) {
                    synchronized(storage) {
                        val date = HeartBeatStorage.formatDate(System.currentTimeMillis())
                        storage.taskQueue.enqueue(HeartBeatTask(date, 24, storage))
                    }
                    3
                } else {
                    1
                }
            }

            // With type 1 no client-log headers are written. Otherwise the mapped code and the
            // user agent are added.
            if (logType != 1) {
                extras.putString("Firebase-Client-Log-Type", Integer.toString(HeartBeatCodes.code(logType)))
                extras.putString("Firebase-Client", userAgentSource.userAgent())
            }
        }
    }

    companion object {
        @JvmStatic
        fun matches(identity: DeviceKeys, binding: DeviceBinding): Boolean {
            return binding.deviceId == identity.deviceId &&
                binding.signKey == identity.signKey &&
                binding.boxKey == identity.boxKey
        }
    }
}
