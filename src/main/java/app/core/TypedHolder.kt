/*
 * Holds one value whose type depends on `kind`, and each method casts `value` to the type it
 * needs, so a caller may only use the methods that match the kind the holder was built with. The
 * constructors fill `value` with one of these: a counter, a concurrent map, a name/value string
 * list, a pointer snapshot map, a region, a synchronized map, a composite message-info source, a
 * view handle, shared preferences, a growable long array or a spring spec. The methods serve
 * several interfaces: popup placement from a packed offset, a one-way binder call, WebView
 * provider factory pass-through, header list editing, flow collection with abort handling,
 * init-callback registration, profile install result reporting, a JSON team report kept in a
 * key-value store, and pointer change merging. The companion keeps one lazily created shared
 * instance.
 */
package app.core

import android.content.Context
import android.graphics.Region
import android.os.Build
import android.os.Parcel
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.profileinstaller.ProfileInstallReceiver
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReadWriteLock
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.State
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

/** Holds one value whose meaning depends on [kind]. */
class TypedHolder(
    @JvmField val kind: Int,
    @JvmField var value: Any?
) : PopupPositioner, ValueFlow, InstallResultCallback, BinderCall, IndexedSpecSource, WebViewFactoryBridge {

    /**
     * The value is chosen from `kind`. Any kind not listed, including 0, falls through to the
     * `else` branch, which builds a composite message-info source.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            3 -> value = AtomicInteger(0)
            8 -> value = ConcurrentHashMap<Any, Any>(16)
            // Kind 11 holds an alternating list of names and values, which `addPair`, `removeKey`,
            // `putValue` and `buildArray` work on.
            11 -> value = ArrayList<String>(20)
            // Kind 12 holds the map in which `mergeEntries` keeps the last snapshot of each
            // pointer that is down, keyed by pointer id.
            12 -> value = LongObjectMap(10)
            16 -> value = Region()
            26 -> value = Collections.synchronizedMap(ArrayMap<Any?, Any?>(0))
            else -> {
                val registry = SchemaRegistry.instance
                var source: MessageInfoSource
                // The lookup, the static `getInstance` call and the cast all sit in the same try
                // block. An exception from any of them selects `ONE`.
                try {
                    source = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as MessageInfoSource
                } catch (e: Exception) {
                    // Falls back when the descriptor factory is not on the classpath.
                    source = ONE
                }
                // The composite always holds two sources: the shared basic factory first, then
                // either the descriptor factory or the `ONE` fallback.
                val sources = arrayOf<MessageInfoSource>(BasicInfoFactory.shared, source)
                val composite = CompositeInfoSource()
                composite.sources = sources
                val charset: Charset = TextCharsets.UTF_8
                value = composite
            }
        }
    }

    /**
     * Leaves `value` null. `getInstance` uses this constructor for the kind-0 shared instance, so
     * that instance skips the `when` in the single-argument constructor.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 18 wraps the view in a handle built with 20. On API 30 and later the modern handle also
     * gets the view in its `view` field. Earlier APIs get a delegating handle instead.
     */
    constructor(view: View) : this(18, null) {
        if (Build.VERSION.SDK_INT >= 30) {
            val handle = ModernViewHandle(20, view)
            handle.view = view
            value = handle
        } else {
            value = DelegatingHandle(20, view)
        }
    }

    /**
     * Kind 19 holds the preferences file. The marker lives in the no-backup directory, so it is
     * missing on a device where the data directory was restored or newly created.
     */
    constructor(context: Context) : this(19, null) {
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        value = sharedPreferences
        val noBackupFilesDir = context.noBackupFilesDir
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                // `createNewFile` returns true only for the caller that actually creates the file.
                // Later constructions, or a concurrent one that loses the race, see the file and
                // leave the preferences alone.
                if (file.createNewFile()) {
                    // A fresh marker file means the stored ids came from a backup; drop them.
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        synchronized(this) {
                            // `commit` writes synchronously, so the cleared state is on disk
                            // before the constructor returns.
                            sharedPreferences.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    e.message
                }
            }
        }
    }

    /**
     * Kind 17 holds a growable long array. A null input gives an empty list with capacity 16.
     * Otherwise a copy of the input is inserted at the list's current size, which appends it.
     */
    constructor(values: LongArray?) : this(17, null) {
        val list: GrowableLongArray
        if (values != null) {
            // The array is copied first, so later writes to the caller's array do not reach the
            // list.
            val copy = values.copyOf()
            list = GrowableLongArray(copy.size)
            val start = list.size
            // A negative size would make the insert position invalid, so it is rejected before any
            // copying.
            if (start < 0) {
                Errors.throwRange("")
                throw NullPointerException()
            }
            if (copy.size != 0) {
                val needed = copy.size + start
                var content = list.content
                if (content.size < needed) {
                    // Capacity grows to whichever is larger: the required size or 1.5 times the
                    // current capacity. For example, capacity 4 needing 5 grows to 6, and capacity
                    // 4 needing 10 grows to 10.
                    content = content.copyOf(Math.max(needed, content.size * 3 / 2))
                    list.content = content
                }
                val end = list.size
                // Elements from `start` to `end` would be shifted right by the inserted count.
                // When appending, `start` equals `end`, so nothing moves.
                if (start != end) {
                    ArrayOps.copyInto(copy.size + start, start, end, content, content)
                }
                ArrayOps.copyInto(start, 0, copy.size, copy, content)
                // The size is raised only after both copies, so the new elements become visible
                // all at once.
                list.size += copy.size
            }
        } else {
            list = GrowableLongArray(16)
        }
        value = list
    }

    /**
     * Kind 22 holds a spring spec with the given damping ratio and stiffness, and a third
     * parameter fixed at 0.01.
     */
    constructor(dampingRatio: Float, stiffness: Float) : this(22, null) {
        value = SpringFloatAnimation(dampingRatio, stiffness, 0.01f)
    }

    /**
     * `value` must be a holder whose `read()` returns a packed offset. Each Long packs x in the
     * high 32 bits and y in the low 32 bits. For example, an offset of (5 shl 32) or 7 with anchor
     * left 100 and top 200 aligns x from 105 and y from 207. Only x alignment uses the layout
     * direction; y always passes true.
     */
    override fun computeOffset(
        anchorBounds: IntBounds,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long
    ): Long {
        val offset = ((value as ValueHolder).value as PackedOffset).packed
        val x = PositionMath.align(
            anchorBounds.left + (offset shr 32).toInt(),
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == LayoutDirection.Ltr
        )
        // y is masked to its low 32 bits before x is OR-ed into the high half, so a negative y
        // cannot sign-extend over x.
        return (PositionMath.align(
            anchorBounds.top + (offset and 0xffffffffL).toInt(),
            (popupContentSize and 0xffffffffL).toInt(),
            (windowSize and 0xffffffffL).toInt(),
            true
        ).toLong() and 0xffffffffL) or (x.toLong() shl 32)
    }

    /**
     * Sends `value` as a parcelable request over a one-way transaction with code 1. The int 1
     * written before the request marks it as present. If `transact` throws, the parcel is still
     * recycled and the sink is never completed.
     */
    override fun accept(client: Any?, completion: Any?) {
        val sink = completion as ResultSink
        val service: RemoteServiceProxy = (client as ServiceClient).getService() as ReportingServiceProxy
        val request = value as ParcelableRequest
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        val marker = ParcelCodec.marker
        parcel.writeInt(1)
        request.writeToParcel(parcel, 0)
        try {
            // One-way call, no reply parcel.
            service.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        sink.setResult(null)
    }

    /**
     * `value` must be the WebView provider factory boundary object. This method and the two
     * related ones below pass calls through to it.
     */
    override fun getSupportedFeatures2(): Array<String> {
        return (value as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * The name and the trimmed value are appended as a pair, so names sit at even indices and
     * values at the following odd index.
     */
    fun addPair(name: String, headerValue: String) {
        val list = value as ArrayList<String>
        list.add(name)
        list.add(TextUtil.trim(headerValue).toString())
    }

    /**
     * The raw object returned by the factory is wrapped in a proxy that implements the boundary
     * interface before it is returned.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return CommonUtils.castProxy(
            WebViewProviderBoundaryInterface::class.java,
            (value as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Copies the name/value list in its current order. Later edits to the holder do not change the
     * returned array.
     */
    fun buildArray(): HeaderList {
        return HeaderList((value as ArrayList<String>).toTypedArray())
    }

    /**
     * Kind 6 wraps the collector and forwards to the upstream flow, returning COROUTINE_SUSPENDED
     * or Unit. Every other kind runs a two-state machine over a delegating flow. State 0 starts
     * collection; state 1 is resumption after a suspension.
     */
    override fun collectValue(collector: ValueCollector, continuation: ResumeHandle): Any? {
        var outcome: Any? = UnitValue.instance
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (kind) {
            6 -> {
                val result = (value as UpstreamFlow).collect(TransformingCollector(collector, 0), continuation)
                return if (result === suspended) result else outcome
            }
            else -> {
                val state: CollectState
                // A continuation of this machine's own type with its high label bit set is being
                // resumed. The bit is cleared and the same state is reused; any other continuation
                // gets a fresh state.
                if (continuation is CollectState && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    state = continuation
                } else {
                    state = CollectState(this, continuation)
                }
                val result = state.result
                val label = state.label
                val marker: Any?
                var signal: AbortFlowSignal
                if (label != 0) {
                    if (label != 1) {
                        Errors.throwState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    marker = state.marker
                    try {
                        ResultChecks.checkResult(result)
                        return outcome
                    } catch (e: AbortFlowSignal) {
                        signal = e
                    }
                } else {
                    ResultChecks.checkResult(result)
                    // A fresh object identifies this collection. It goes into the shim so that an
                    // abort thrown for this collection carries it as its owner.
                    marker = Any()
                    val ref = Ref.ObjectRef<Any?>()
                    try {
                        val flow = value as DelegatingHandle
                        val shim = CollectorShim(4, ref, collector, marker)
                        // The marker and label are stored before calling `collect`, so a
                        // resumption at label 1 can match an abort against the same marker.
                        state.marker = marker
                        state.label = 1
                        if (flow.collect(shim, state) === suspended) {
                            outcome = suspended
                        }
                        return outcome
                    } catch (e: AbortFlowSignal) {
                        signal = e
                    }
                }
                // Only the abort raised for this collection ends it quietly.
                if (signal.owner !== marker) {
                    // Aborts whose owner is another marker belong to a different, usually
                    // enclosing, collection and are passed on.
                    throw signal
                }
                return outcome
            }
        }
    }

    fun flush() {
        // Only checks that the value is a store.
        value as FlushableStore
    }

    /**
     * Returns the same spring spec whatever the index, or null when `value` is null.
     */
    override fun get(index: Int): AnimationSpec? {
        return value as SpringFloatAnimation?
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return CommonUtils.castProxy(
            StaticsBoundaryInterface::class.java,
            (value as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    /**
     * If the loader state is already 1, the method returns a result that is already complete with
     * true. Otherwise it returns a settable result that starts at false and is completed later
     * through the callback adapter.
     */
    fun ensureInstalled(): State<*> {
        val loader = EmojiSupport.get()
        if (loader.currentState() == 1) {
            return BooleanState(true)
        }
        val result = StateFactory.create(false)
        val callback = StateCallbackPair(StateCallbackPair.Status(), result)
        (loader.lock as ReadWriteLock).writeLock().lock()
        try {
            // The state is checked again under the write lock because it may have changed since
            // the unlocked check. States other than 1 and 2 queue the callback. States 1 and 2
            // post it to the main handler at once, together with the current state.
            if (loader.state != 1 && loader.state != 2) {
                loader.pendingCallbacks.add(callback)
            } else {
                val handler = loader.mainHandler
                val state = loader.state
                val callbacks = Arrays.asList(callback)
                handler.post(CallbackTask3(callbacks, state, null))
            }
        } finally {
            (loader.lock as ReadWriteLock).writeLock().unlock()
        }
        return result
    }

    /**
     * Converts the result code to its name; code 9 and unknown codes give an empty string. Codes
     * 6, 7 and 8 are logged as errors with `obj` as the throwable, so for these codes `obj` must
     * be a Throwable or null. The receiver always gets the code.
     */
    override fun reportResult(i: Int, obj: Any?) {
        val s: String
        when (i) {
            1 -> s = "RESULT_INSTALL_SUCCESS"
            2 -> s = "RESULT_ALREADY_INSTALLED"
            3 -> s = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> s = "RESULT_NOT_WRITABLE"
            5 -> s = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> s = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> s = "RESULT_IO_EXCEPTION"
            8 -> s = "RESULT_PARSE_EXCEPTION"
            10 -> s = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> s = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> s = ""
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", s, obj as Throwable?)
        }
        (value as ProfileInstallReceiver).setResultCode(i)
    }

    fun createTeamReport(owner: String): ReportHandle {
        // Locking on the store serializes creation with `clearReport` and other writers that lock
        // the same store.
        synchronized(value as KeyValueStore) {
            // The owner must be non-blank and at most 1024 characters. Otherwise the call throws
            // before anything is read or written.
            if (TextUtil.isBlank(owner) || owner.length > 1024) {
                throw IllegalArgumentException("Failed requirement.")
            }
            var existing = readReport()
            // The old report is kept only when its stored owner equals the new owner. For example,
            // an owner of "b" replacing a report owned by "a" starts every section empty.
            if (existing == null || !StdFunctions.areEqual(existing["owner"], JsonValues.primitive(owner))) {
                existing = null
            }
            // A new random generation is made on every call, so each call returns a handle for a
            // distinct generation even when the owner is the same.
            val generation = UUID.randomUUID().toString()
            val report = buildJsonObject {
            val builder = this
            JsonBuilders.putString(builder, "owner", owner)
            JsonBuilders.putString(builder, "generation", generation)
            // Sections of a report by the same owner are carried over; the rest start empty.
            for (key in StdFunctions.listOf(
                arrayOf("records", "floors", "last", "approvals", "decisions", "statementKeys")
            ) as List<String>) {
                var element: JsonElement? = null
                if (existing != null) {
                    element = existing[key]
                }
                if (element == null) {
                    element = JsonObject(emptyMap())
                }
                builder.put(key, element)
            }
            }
            (value as KeyValueStore).put("collab.team-reports.v1", report.toString())
            (value as KeyValueStore).flush()
            return ReportHandle(this, generation)
        }
    }

    /**
     * Builds one change per pointer in the batch by pairing its current data with the snapshot
     * kept from the previous batch. Pointers that are down get a new snapshot; released pointers
     * are removed from the map, so the map only tracks pointers that are down.
     */
    fun mergeEntries(batch: PointerEventBatch, mapper: PositionMapper): ProducedEvents {
        val deleted = LongObjectMap.DELETED
        val previous = value as LongObjectMap
        val list = batch.changes as ArrayList<*>
        val changes = LongObjectMap(list.size)
        val size = list.size
        for (i in 0 until size) {
            val data = list[i] as PointerData
            val id = data.id
            val keys = previous.keys
            // The binary search over the sorted ids finds the previous snapshot. A slot marked
            // deleted counts as not found.
            val index = SupportFns.binarySearch(previous.size, id, keys)
            var found: Any? = null
            if (index >= 0) {
                found = previous.values[index]
                if (found === deleted) {
                    found = null
                }
            }
            val snapshot = found as PointerSnapshot?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer seen for the first time reports its current time and position as its
            // previous values, with `previousDown` false.
            if (snapshot == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                previousUptime = snapshot.uptime
                previousDown = snapshot.down
                // The previous position is stored in screen coordinates and mapped through
                // `mapper` into local ones, so the change stays correct if the layout moved
                // between batches.
                previousPosition = mapper.toLocal(snapshot.screenPosition)
            }
            val changeId = data.id
            changes.put(
                changeId,
                PointerInputChange(
                    changeId, data.uptime, data.position, data.down, data.pressure,
                    previousUptime, previousPosition, previousDown,
                    data.type, data.historical, data.scrollDelta, data.originalPosition
                )
            )
            val down = data.down
            if (down) {
                previous.put(id, PointerSnapshot(data.uptime, data.screenPosition, down))
            } else {
                // Released pointers are marked deleted in place.
                val currentKeys = previous.keys
                val removeIndex = SupportFns.binarySearch(previous.size, id, currentKeys)
                if (removeIndex >= 0) {
                    val values = previous.values
                    if (values[removeIndex] !== deleted) {
                        values[removeIndex] = deleted
                        // The garbage flag records that deleted slots are still present, so the
                        // map can compact them later.
                        previous.garbage = true
                    }
                }
            }
        }
        val produced = ProducedEvents()
        produced.changes = changes
        produced.source = batch
        return produced
    }

    /**
     * Returns null when nothing is stored. A string over 8388608 characters or UTF-8 bytes fails a
     * requirement. The parsed JSON must be an object.
     */
    fun readReport(): JsonObject? {
        val stored = (value as KeyValueStore).get("collab.team-reports.v1")
        if (stored != null) {
            // The character count is checked first because it is cheap. Every character encodes to
            // at least one byte, so the byte check is the stricter limit.
            if (stored.length <= 8388608 && StringUtils.encodeUtf8(stored).size <= 8388608) {
                return JsonValues.asObject(JsonCodec.DEFAULT.parse(stored))
            }
            Errors.throwRequirement("Failed requirement.")
        }
        return null
    }

    /**
     * Removes every pair whose name matches, ignoring case, by stepping over names at even indices
     * only.
     */
    fun removeKey(name: String) {
        val list = value as ArrayList<Any?>
        // Entries are stored as name/value pairs.
        var i = 0
        while (i < list.size) {
            if (name.equals(list[i] as String?, ignoreCase = true)) {
                list.removeAt(i)
                list.removeAt(i)
                // Stepping back by 2 cancels the following `+2`, so the pair that moved into index
                // i is checked next. For example, removing "a" from [A,1,b,2] leaves [b,2] and
                // checks index 0 again.
                i -= 2
            }
            i += 2
        }
    }

    /**
     * Validates both strings, then replaces all existing values for the name with one pair at the
     * end of the list.
     */
    fun putValue(name: String, headerValue: String) {
        SupportFns.checkName(name)
        SupportFns.checkValue(headerValue, name)
        removeKey(name)
        addPair(name, headerValue)
    }

    fun clearReport() {
        // Uses the same lock as `createTeamReport`, so a clear cannot interleave with a report
        // being written.
        synchronized(value as KeyValueStore) {
            (value as KeyValueStore).put("collab.team-reports.v1", null)
            (value as KeyValueStore).flush()
        }
    }

    companion object {
        @JvmField
        var instance: TypedHolder? = null

        @JvmField
        val EMPTY = PopupOptions(0, false, false, 0, 0)

        /**
         * This is the fallback source that the kind-selecting constructor uses when the descriptor
         * factory lookup fails.
         */
        @JvmField
        val ONE = BasicInfoFactory(1)

        @JvmStatic
        fun getInstance(): TypedHolder {
            // The class lock makes concurrent first calls create only one instance. That instance
            // has kind 0 and a null value.
            synchronized(TypedHolder::class.java) {
                var current = instance
                if (current == null) {
                    current = TypedHolder(0, false)
                    instance = current
                }
                return current
            }
        }
    }
}
