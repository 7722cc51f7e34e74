/*
 * Bundles many unrelated roles into one class: a constructor picks an integer variant and stores
 * the object that role works on in target. Every method casts target to the type its role expects,
 * so calling a method meant for another variant fails with a ClassCastException. The roles are
 * reading notification parameters from a Bundle, resolving and refreshing gateway credentials,
 * persisting the gateway address and replay state, turning WebView messages into session commands,
 * spring animation specs, a depth-sorted node set, a latch released by task listeners, soft
 * keyboard control, magnifier geometry and reflective window layout listeners. For gateways,
 * refreshOrResolve calls refresh and then resolve, and resolve may call refresh again. Saved
 * replay state is tied to the saved address, because saveAddress erases the replay whenever the
 * address changes.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Magnifier
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONArray
import org.json.JSONException
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.Arrays
import java.util.Collections
import java.util.MissingFormatArgumentException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * Multi-purpose holder: [variant] selects which role this instance plays and [target]
 * holds the object that role works on.
 */
open class Fetcher :
    WebMessageListenerBoundaryInterface,
    ServiceBindingCallbacks,
    ValueFlow,
    InstanceProvider,
    VectorAnimation,
    FloatSpecs,
    SuccessListener,
    FailureListener,
    CanceledListener {

    /**
     * Selects the role; collect and toString branch on it, and the constructors set it to match
     * the object they put in target.
     */
    val variant: Int
    /**
     * Mutable so that a caller can fill it in after construction; onPostMessage does this for the
     * variant 26 port wrappers, whose constructor leaves target null.
     */
    var target: Any? = null

    /**
     * Variants 7, 21, 28 and 29 get a fresh object for their role, variant 26 leaves target null,
     * and any other number gets a NodeProviderAdapter that wraps this instance.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            7 -> target = SortedNodeSet(SharedFunctions.nodeOrder)
            21 -> target = ArrayList<Any?>(2)
            26 -> {}
            28 -> {
                PlayServicesAvailability.LOCK
                target = SparseIntArray()
            }
            // A single count, so any one of onSuccess, onFailure or onCanceled releases whoever
            // waits on it.
            29 -> target = CountDownLatch(1)
            else -> target = NodeProviderAdapter(this)
        }
    }

    /**
     * With a visibility threshold it builds one spring per vector dimension (the variant 24
     * constructor); without one it uses a single spring spec for all dimensions. Either way the
     * result is wrapped in a CompositeStore, which the animation overrides delegate to.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimVector?) {
        variant = 25
        val animations: Any = if (visibilityThreshold != null) {
            Fetcher(visibilityThreshold, dampingRatio, stiffness)
        } else {
            SingleSpringSpecs(dampingRatio, stiffness)
        }
        target = CompositeStore(16, animations)
    }

    constructor(client: com.google.android.gms.common.internal.a) {
        variant = 4
        target = client
    }

    /**
     * Links both ways: output.writer points back to this instance, and writeGroup later hands
     * output.writer to the schema, so nested writes come back through this object.
     */
    constructor(output: CodedOutput) {
        variant = 5
        target = output
        output.writer = this
    }

    constructor(initial: Boolean) {
        variant = 3
        target = AtomicBoolean(initial)
    }

    constructor(params: Bundle) {
        variant = 13
        // Copies the bundle, so later changes to the caller's bundle do not affect the values read
        // here.
        target = Bundle(params)
    }

    constructor(dependencies: Dependencies, settings: Settings, environment: Environment) {
        variant = 23
        target = Selector(27)
    }

    constructor(source: CredentialSource) {
        variant = 16
        target = source
    }

    constructor(variant: Int, target: Any?) {
        this.variant = variant
        this.target = target
    }

    /**
     * Core size 0 with an unbounded maximum and a SynchronousQueue means each task is handed
     * straight to an idle thread or runs on a new one, and idle threads end after 60 seconds.
     */
    constructor(threadFactory: WorkerThreadFactory) {
        variant = 22
        val queue = SynchronousQueue<Runnable>()
        val unit = TimeUnit.SECONDS
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
    }

    /**
     * Stores one FloatSpring per dimension of the threshold vector, each with the shared damping
     * and stiffness; get(index) returns them by dimension.
     */
    constructor(visibilityThreshold: AnimVector, dampingRatio: Float, stiffness: Float) {
        variant = 24
        val count = visibilityThreshold.size()
        target = Array(count) { index ->
            FloatSpring(dampingRatio, stiffness, visibilityThreshold.get(index))
        }
    }

    /** Magnifier size packed as width in the high and height in the low 32 bits. */
    fun size(): Long {
        val magnifier = target as Magnifier
        // Example: width 300 and height 100 give (300 shl 32) or 100; masking the height keeps a
        // negative value from overwriting the high half.
        return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xffffffffL)
    }

    /** Reads [key], falling back to the long "gcm.notification." form of a "gcm.n." key. */
    fun getString(key: String): String? {
        // Example: if only "gcm.notification.title" is present, asking for "gcm.n.title" finds the
        // long form. If neither key is present the short key is used and the result is null.
        val bundle = target as Bundle
        var lookupKey = key
        if (!bundle.containsKey(lookupKey) && lookupKey.startsWith("gcm.n.")) {
            val longKey = if (!lookupKey.startsWith("gcm.n.")) {
                lookupKey
            } else {
                lookupKey.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(longKey)) {
                lookupKey = longKey
            }
        }
        return bundle.getString(lookupKey)
    }

    /**
     * Uses the view's window token, so nothing happens while target is null.
     */
    fun hideSoftInput() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Keeps only "from" and keys with the "google.c.a." prefix. It loops over the original
     * bundle's keys and removes from the copy, so the set being iterated is never modified.
     */
    fun paramsForAnalytics(): Bundle {
        val params = target as Bundle
        val copy = Bundle(params)
        for (key in params.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                copy.remove(key)
            }
        }
        return copy
    }

    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * An entry that already carries an error comes back unchanged. Otherwise it fetches a
     * credential for the endpoint and keeps it only if it matches both the endpoint and the entry
     * id; a mismatch clears the entry.
     */
    suspend fun resolve(entry: GatewayEntry, confirmation: Confirmation): GatewayEntry {
        if (entry.error != null) {
            return entry
        }
        val credential: Credential
        try {
            credential = (target as CredentialSource).fetch(entry.endpoint.id)
        } catch (e: GatewayException) {
            // Only a server 404 with COMMAND_UNAVAILABLE is treated as "not found" and continues
            // on the confirmation path; every other failure ends earlier.
            val notFound = e.kind == FailureKind.SERVER && e.code == 404 &&
                e.reason == ErrorReason.COMMAND_UNAVAILABLE
            // An entry that already has a credential keeps it when the fetch fails, whatever the
            // failure kind.
            if (entry.credential != null) {
                return entry
            }
            if (!notFound) {
                return entry.cleared()
            }
            // Once the clock reaches expiresAt, asking for confirmation is pointless, so the entry
            // is cleared.
            if ((Clock.SYSTEM.now() as Number).toLong() >= entry.expiresAt) {
                return entry.cleared()
            }
            // A refused confirmation keeps the old credential but marks the entry REJECTED with
            // COMMAND_UNAVAILABLE, so a later resolve returns it at once through the error check
            // at the top.
            if (!confirmation.request()) {
                return GatewayEntry(
                    entry.id,
                    entry.endpoint,
                    EntryStatus.REJECTED,
                    entry.credential,
                    ErrorReason.COMMAND_UNAVAILABLE,
                    entry.expiresAt,
                )
            }
            // After confirmation it tries a refresh. An INVALID_TOKEN result becomes an UNKNOWN
            // entry with no error and expiresAt 0, and a null refresh result clears the entry.
            val refreshed = refresh(entry)
            return when (refreshed?.error) {
                ErrorReason.INVALID_TOKEN -> GatewayEntry(
                    entry.id,
                    entry.endpoint,
                    EntryStatus.UNKNOWN,
                    entry.credential,
                    null,
                    0L,
                )
                else -> refreshed ?: entry.cleared()
            }
        }
        if (credential.matches(entry.endpoint, entry.id)) {
            return entry.withCredential(credential)
        }
        return entry.cleared()
    }

    /**
     * The node must be attached before it can be removed; the boolean is the sorted set's own
     * result.
     */
    fun remove(node: TreeNode): Boolean {
        if (!node.isAttached()) {
            Failures.illegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (target as SortedNodeSet).remove(node)
    }

    /**
     * Returns null when nothing is stored, when the stored owner or address differs from the
     * arguments, or when any required field is missing or malformed. Each failure throws inside
     * runCatching and becomes null.
     */
    fun loadReplay(owner: String, address: GatewayAddress): ReplayState? {
        val raw = (target as CompositeStore).getString("torderel.gateway.replay") ?: return null
        return runCatching {
            val obj = SharedFunctions.parseObject(raw)
            if (SharedFunctions.optString("owner", obj) != owner ||
                SharedFunctions.optString("address", obj) != address.toString()
            ) {
                return null
            }
            val session = requireNotNull(SharedFunctions.optString("session", obj))
            val epoch = requireNotNull(SharedFunctions.optString("epoch", obj))
            val cursor = requireNotNull(SharedFunctions.optNumber("cursor", obj))
            // A cursor of 0 or less counts as corrupt data, so the whole replay is dropped.
            require(cursor.toLong() > 0L)
            val cursorValue = cursor.toLong()
            // Every message needs id, role and text; one bad message makes the whole load return
            // null rather than a partial list.
            val messages = obj.getValue("messages").jsonArray.map { element ->
                val item = element.jsonObject
                val id = requireNotNull(SharedFunctions.optString("id", item))
                val role = requireNotNull(SharedFunctions.optString("role", item))
                val text = requireNotNull(SharedFunctions.optString("text", item))
                ChatMessage(id, role, text)
            }
            val assistant = SharedFunctions.optString("assistant", obj)
            // A missing "incomplete" key throws and also yields null, while "assistant" may be
            // absent.
            val incomplete = obj.getValue("incomplete").jsonPrimitive.boolean
            ReplayState(session, epoch, cursorValue, messages, assistant, incomplete)
        }.getOrNull()
    }

    /** Stores the gateway address for [account]; a changed address drops the saved replay. */
    fun saveAddress(account: String, address: GatewayAddress) {
        // Writes nothing when the address is unchanged, so an unchanged address never touches the
        // saved replay.
        val store = target as CompositeStore
        if (loadAddress(account) != address) {
            // The replay is erased before the new address is stored, so replay data recorded under
            // the old address is never left paired with the new one.
            store.putString("torderel.gateway.replay", null)
            val map = LinkedHashMap<String, JsonElement>()
            JsonMaps.putString(account, map, "account")
            map["url"] = JsonPrimitive(address.url.toString())
            store.putString("torderel.gateway.address", JsonObject(map).toString())
        }
    }

    /**
     * Runs the refresh task with the entry's expiry time in its context. Null means the failure
     * was not one that rejects the entry, and the caller decides what to do next.
     */
    suspend fun refresh(entry: GatewayEntry): GatewayEntry? {
        try {
            return CoroutineSupport.runWithin(
                ExpiryContext(entry.expiresAt),
                EntryRefreshTask(entry, this) as Function2<*, *, *>,
            ) as GatewayEntry?
        } catch (e: GatewayException) {
            val reason = e.reason
            val kind = e.kind
            // Sign-in-required failures always reject. For other kinds only server errors go
            // further, and any other kind returns null.
            if (kind != FailureKind.SIGN_IN_REQUIRED) {
                if (kind != FailureKind.SERVER) {
                    return null
                }
                val code = e.code
                // A server code rejects when it is in 400..499, or when it is 503 with
                // REMOTE_UNAVAILABLE or TEMPORARILY_UNAVAILABLE. Example: 500 returns null, 404
                // rejects, 503 with REMOTE_UNAVAILABLE rejects, and 503 with any other reason
                // returns null.
                if ((400 > code || code >= 500) &&
                    (code != 503 ||
                        reason !in listOf(ErrorReason.REMOTE_UNAVAILABLE, ErrorReason.TEMPORARILY_UNAVAILABLE))
                ) {
                    return null
                }
            }
            // The rejected entry keeps its old credential and expiry; a failure with no reason is
            // recorded as INVALID_TOKEN.
            return GatewayEntry(
                entry.id,
                entry.endpoint,
                EntryStatus.REJECTED,
                entry.credential,
                reason ?: ErrorReason.INVALID_TOKEN,
                entry.expiresAt,
            )
        }
    }

    /**
     * Looks for a view to post the keyboard request on. A text editor (or any view in edit mode)
     * takes focus itself; any other view defers to whatever has focus in its root, and failing
     * that to the content view.
     */
    fun showSoftInput() {
        val view = target as View?
        if (view != null) {
            var focusTarget: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                focusTarget = view.rootView.findFocus()
            } else {
                view.requestFocus()
                focusTarget = view
            }
            if (focusTarget == null) {
                focusTarget = view.rootView.findViewById(android.R.id.content)
            }
            // Posts only while the chosen view's window has focus; otherwise the call does
            // nothing.
            if (focusTarget != null && focusTarget.hasWindowFocus()) {
                focusTarget.post(PostedAction(12, focusTarget))
            }
        }
    }

    /**
     * Refresh is tried first. Only when it gives no result does resolve run, and resolve may
     * refresh again on its confirmation path.
     */
    suspend fun refreshOrResolve(entry: GatewayEntry, confirmation: Confirmation): GatewayEntry {
        val refreshed = refresh(entry)
        if (refreshed != null) {
            return refreshed
        }
        return resolve(entry, confirmation)
    }

    /**
     * sourceCenter packs two float bit patterns, x in the high 32 bits and y in the low. Example:
     * x 10.0 and y 20.0 are stored as (10.0f.toRawBits() shl 32) or 20.0f's bits, and unpacked
     * here with Float.fromBits.
     */
    fun update(sourceCenter: Long, magnifierCenter: Long, zoom: Float) {
        (target as Magnifier).show(
            Float.fromBits((sourceCenter shr 32).toInt()),
            Float.fromBits((sourceCenter and 0xffffffffL).toInt()),
        )
    }

    /**
     * Encodes a message as a protobuf group: a tag with wire type 3 opens the group, the schema
     * writes the fields through this instance via output.writer, and a tag with wire type 4 closes
     * it.
     */
    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, message: Any?, schema: MessageSchema) {
        val output = target as CodedOutput
        val protoMessage = message as ProtoMessage
        output.writeTag(fieldNumber, 3)
        schema.writeTo(protoMessage, output.writer)
        output.writeTag(fieldNumber, 4)
    }

    /**
     * Results are cached per minimum version, and a cached value is returned without calling the
     * availability check again.
     */
    fun getClientAvailability(context: Context, client: com.google.android.gms.common.internal.a): Int {
        ArgChecks.ensureNotNull(context)
        ArgChecks.ensureNotNull(client)
        val minVersion = client.f()
        val cache = target as SparseIntArray
        val cached = synchronized(cache) {
            cache.get(minVersion, -1)
        }
        if (cached != -1) {
            return cached
        }
        val availability = target as SparseIntArray
        synchronized(availability) {
            var result = 0
            var index = 0
            // SparseIntArray keys are kept in ascending order. If some higher version already
            // recorded 0, this version is taken as 0 too; otherwise the full check runs. Example:
            // with {20: 0} cached, minVersion 15 returns 0 and stores {15: 0}.
            while (true) {
                if (index >= availability.size()) {
                    result = -1
                    break
                }
                val key = availability.keyAt(index)
                if (key > minVersion && availability.get(key) == 0) {
                    break
                }
                index++
            }
            if (result == -1) {
                result = PlayServicesAvailability.INSTANCE.isAvailable(context, minVersion)
            }
            // Every result, including the inferred 0, is stored so that later calls for this
            // version return it at once.
            availability.put(minVersion, result)
            return result
        }
    }

    /**
     * The spring animation always settles, so it reports a finite duration.
     */
    override fun isInfinite(): Boolean {
        return false
    }

    /**
     * This and the other animation overrides delegate to the CompositeStore built by the spring
     * constructor.
     */
    override fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return (target as CompositeStore).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Variant 8 forwards collection to the wrapped flow through a forwarding collector with its
     * own state. Other variants run a flow block against a collector bound to the caller's
     * coroutine context, released in finally even on failure or cancellation.
     */
    override suspend fun collect(collector: ValueCollector) {
        when (variant) {
            8 -> {
                val state = Ref.ObjectRef<Any?>()
                (target as ValueFlow).collect(ForwardingCollector(1, state, collector))
            }
            else -> {
                val safeCollector = SafeValueCollector(collector, coroutineContext)
                try {
                    (target as FlowBlock).run(safeCollector)
                } finally {
                    safeCollector.release()
                }
            }
        }
    }

    /**
     * A status code of 0 means success. On failure the error goes to the connection-failed
     * listener only when a callback holder is present; otherwise it is dropped.
     */
    override fun onReportServiceBinding(result: ConnectionStatus) {
        val success = result.statusCode == 0
        val client = target as com.google.android.gms.common.internal.a
        if (success) {
            client.g(null, client.x)
            return
        }
        val holder = client.o_3
        if (holder != null) {
            (holder.callback as ConnectionFailedListener).onConnectionFailed(result)
        }
    }

    /**
     * Builds a new EventsSchema on every call, using the context supplied by the wrapped provider.
     */
    override fun get(): Any {
        val context = (target as InstanceProvider).get() as Context
        val version = EventsSchema.SCHEMA_VERSION
        return EventsSchema(version, context, "com.google.android.datatransport.events")
    }

    /**
     * Advertises support for web message listeners and array buffer payloads, which onPostMessage
     * relies on.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Like remove, refuses nodes that are not attached before touching the sorted set.
     */
    fun add(node: TreeNode) {
        if (!node.isAttached()) {
            Failures.illegalState("DepthSortedSet.add called on an unattached node")
        }
        (target as SortedNodeSet).add(node)
    }

    /**
     * Open hooks with empty defaults (no node info, no focus, actions not handled, no extra data);
     * subclasses override the ones they need.
     */
    open fun addExtraDataToNodeInfo(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {}

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector {
        return (target as CompositeStore).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector {
        return (target as CompositeStore).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Unwraps the boundary message through reflection, wraps each transferred port in a variant 26
     * instance, and extracts the payload as text or an array buffer.
     */
    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler,
    ) {
        val boundaryMessage = BoundaryReflection.castTo(
            WebMessageBoundaryInterface::class.java,
            message,
        ) as WebMessageBoundaryInterface
        val portHandlers = boundaryMessage.ports
        val ports = arrayOfNulls<Fetcher>(portHandlers.size)
        for (i in portHandlers.indices) {
            val portHandler = portHandlers[i]
            val port = Fetcher(26)
            port.target = BoundaryReflection.castTo(
                WebMessagePortBoundaryInterface::class.java,
                portHandler,
            ) as WebMessagePortBoundaryInterface
            ports[i] = port
        }
        val data: WebMessageData?
        if (WebFeatures.MESSAGE_ARRAY_BUFFER.isSupported()) {
            val payload = BoundaryReflection.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                boundaryMessage.messagePayload,
            ) as WebMessagePayloadBoundaryInterface
            data = when (payload.type) {
                0 -> WebMessageData(payload.asString, 1)
                1 -> WebMessageData(payload.asArrayBuffer)
                else -> null
            }
        } else {
            data = WebMessageData(boundaryMessage.data, 1)
        }
        // The call page's listener (RelayTask's) hands the text on to its session bridge.
        val bridge = target
        if (bridge is SessionBridge) {
            bridge.onPostMessage(view, data?.text(), sourceOrigin, isMainFrame)
            return
        }
        if (data != null) {
            val proxyBoundary: IsomorphicObjectBoundaryInterface = BoundaryReflection.castTo(
                JsReplyProxyBoundaryInterface::class.java,
                replyProxy,
            ) as JsReplyProxyBoundaryInterface
            // Reuses the reply proxy peer already attached to the boundary object or creates one,
            // so repeated messages over the same channel share one proxy.
            val proxy = proxyBoundary.getOrCreatePeer(ReplyProxyFactory(2, proxyBoundary)) as ReplyProxy
            val config = target as BridgeConfig
            val origin = config.origin
            val session = config.session
            val closeState = config.closeState
            val scope = config.scope
            val pageId = config.pageId
            val callbacks = config.callbacks
            val source = sourceOrigin.toString()
            // Acts only if the sender origin passes the origin policy for the current page URL and
            // frame, and the session's active origin is still the one this listener was set up
            // for.
            if (OriginPolicy.isAllowed(source, view.url, origin, isMainFrame) &&
                (session.state.flow.value as BridgeSessionState).activeOrigin == origin
            ) {
                // Messages must be JSON objects of bounded size.
                val request = runCatching {
                    val text = checkNotNull(data.text())
                    // A message longer than 150000 characters, missing text, or not a JSON object
                    // is dropped without a reply.
                    require(text.length <= 150000)
                    Json.parseToJsonElement(text).jsonObject
                }.getOrNull()
                if (request != null) {
                    // {"close": true} only flips the close flag to false and runs no command;
                    // anything else must parse into a bridge command, which then runs
                    // asynchronously in the bridge scope.
                    if (request["close"] == JsonPrimitive(true)) {
                        closeState.set(false)
                    } else {
                        val command = runCatching {
                            BridgeCommands.parse(origin, request)
                        }.getOrNull()
                        if (command != null) {
                            CoroutineSupport.launch(
                                scope,
                                null,
                                null,
                                BridgeCommandTask(session, command, origin, view, pageId, callbacks, null, 3),
                                3,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (target as CompositeStore).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    /** Appends the elements of an array, collection, iterable or iterator. */
    @Suppress("UNCHECKED_CAST")
    fun addSpread(spread: Any?) {
        // A null argument adds nothing. An empty array adds nothing either; a non-empty one
        // reserves capacity first, so the list grows once.
        val list = target as ArrayList<Any?>
        if (spread != null) {
            if (spread is Array<*>) {
                if (spread.size > 0) {
                    list.ensureCapacity(list.size + spread.size)
                    Collections.addAll(list, *spread)
                    return
                }
            } else {
                if (spread is Collection<*>) {
                    list.addAll(spread)
                    return
                }
                if (spread is Iterable<*>) {
                    for (element in spread) {
                        list.add(element)
                    }
                } else {
                    // Anything that is not an array, collection, iterable or iterator is rejected
                    // with its class name in the message.
                    if (spread !is Iterator<*>) {
                        throw UnsupportedOperationException("Don't know how to spread " + spread.javaClass)
                    }
                    while (spread.hasNext()) {
                        list.add(spread.next())
                    }
                }
            }
        }
    }

    open fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    /**
     * Loads java.util.function.Consumer through the given class loader and builds a dynamic proxy
     * that forwards to the handler. It then registers the proxy reflectively and returns the
     * matching remove method together with the same proxy instance, which removal needs.
     */
    fun addWindowLayoutListener(component: Any, type: TypeRef, activity: Activity, callback: Callback): Subscription {
        val handler = ConsumerHandler(type, callback)
        val loader = target as ClassLoader
        val consumerProxy = Proxy.newProxyInstance(
            loader,
            arrayOf(loader.loadClass("java.util.function.Consumer")),
            handler,
        )
        component.javaClass
            .getMethod("addWindowLayoutInfoListener", Activity::class.java, loader.loadClass("java.util.function.Consumer"))
            .invoke(component, activity, consumerProxy)
        val removeMethod: Method = component.javaClass
            .getMethod("removeWindowLayoutInfoListener", loader.loadClass("java.util.function.Consumer"))
        return Subscription(removeMethod, component, consumerProxy)
    }

    override fun toString(): String {
        return when (variant) {
            7 -> (target as SortedNodeSet).toString()
            else -> super.toString()
        }
    }

    /**
     * Returns null when nothing is stored, when the stored account differs, or when the JSON or
     * its url is malformed; the non-null assertion throws inside runCatching and so also becomes
     * null.
     */
    fun loadAddress(account: String): GatewayAddress? {
        return runCatching {
            val raw = (target as CompositeStore).getString("torderel.gateway.address") ?: return null
            val obj = Json.parseToJsonElement(raw).jsonObject
            if (SharedFunctions.optString("account", obj) != account) {
                null
            } else {
                GatewayAddress(SharedFunctions.optString("url", obj)!!)
            }
        }.getOrNull()
    }

    open fun findFocus(focus: Int): NodeInfo? {
        return null
    }

    /**
     * True for "1" or any casing of "true"; a missing key gives false.
     */
    fun getBoolean(key: String): Boolean {
        val value = getString(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * A missing or empty value gives null; a non-numeric value is logged under the short key name
     * and also gives null.
     */
    fun getInteger(key: String): Int? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + userFriendlyKey(key) + "(" + value + ") into an int",
                )
                return null
            }
        }
        return null
    }

    /**
     * A missing value gives null, and so does malformed JSON, which is logged before falling back.
     */
    fun getJSONArray(key: String): JSONArray? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key " + userFriendlyKey(key) + ": " + value + ", falling back to default",
                )
                return null
            }
        }
        return null
    }

    /** Returns the literal value of [key] or, failing that, its localized "_loc_key" resource. */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val resourceKey = getString(key + "_loc_key")
        if (TextUtils.isEmpty(resourceKey)) {
            return null
        }
        val identifier = resources.getIdentifier(resourceKey, "string", packageName)
        // getIdentifier returns 0 when no resource has that name.
        if (identifier == 0) {
            Log.w(
                "NotificationParams",
                userFriendlyKey(key + "_loc_key") + " resource not found: " + key + " Default value will be used.",
            )
            return null
        }
        val args = getJSONArray(key + "_loc_args")
        val formatArgs: Array<String>? = if (args == null) {
            null
        } else {
            val length = args.length()
            Array(length) { index -> args.optString(index) }
        }
        // Without an args array the resource string is returned unformatted.
        if (formatArgs == null) {
            return resources.getString(identifier)
        }
        try {
            return resources.getString(identifier, *formatArgs)
        } catch (e: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams",
                "Missing format argument for " + userFriendlyKey(key) + ": " + Arrays.toString(formatArgs) +
                    " Default value will be used.",
                e,
            )
            return null
        }
    }

    /**
     * Returns the spring for one dimension, built by the visibility-threshold constructor; an
     * index outside the vector's size throws.
     */
    override fun get(index: Int): FloatSpec {
        return (target as Array<FloatSpring>)[index]
    }

    companion object {

        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean {
            // A notification is flagged by "1" under either the short key "gcm.n.e" or its long
            // form "gcm.notification.e".
            return "1" == bundle.getString("gcm.n.e") ||
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        suspend fun resolveWithDefault(fetcher: Fetcher, entry: GatewayEntry): GatewayEntry {
            // Runs resolve with a fixed default confirmation so callers need not supply one.
            return fetcher.resolve(entry, DefaultConfirmation(1, null, 6))
        }

        @JvmStatic
        fun userFriendlyKey(key: String): String {
            // Drops the six-character "gcm.n." prefix for log messages; for example "gcm.n.title"
            // becomes "title", and other keys are returned unchanged.
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }
    }
}
