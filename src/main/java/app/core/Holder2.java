/*
 * Holder2 keeps a single untyped value whose shape depends on the constructor used and on the int
 * type, and each method casts that value to the shape it needs. One group of methods encodes
 * tagged, length-prefixed bytes into a ByteArrayOutputStream. Others write to a Parcel, update a
 * status flow, or track service bindings in a ConcurrentHashMap. Others keep a JSON share outbox
 * in a StateHolder2, or transform an AssistantService canvas. A method called on a holder built
 * for a different shape fails with a ClassCastException, so each instance must be created with the
 * constructor that matches the methods it will serve.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillManager;
import kotlinx.coroutines.flow.Flow;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.json.JsonObjectBuilder;
import app.core.bs2;
import app.core.bt0;
import app.core.ci0;
import app.core.jp2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.core.mj;
import app.core.nf3;
import app.core.ou1;
import app.core.sb1;
import app.core.sl3;
import app.core.uq;
import app.core.w21;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.core.yt2;
import kotlin.Result.Failure;

public class Holder2
        implements
        bs2,
        DataProvider,
        Disposable2 {

    public static volatile Holder2 sAltInstance;
    public static final Object sLock       = new Object();
    /**
     * Created lazily by getInstance; volatile so that a thread seeing the non-null reference also
     * sees the fully constructed holder and its map.
     */
    public static volatile Holder2 sInstance;

    /**
     * Chooses the branch in get() and the container the int constructor creates; it never changes
     * after construction.
     */
    public final int type;
    public       Object value;

    /**
     * Type 8 treats value as a ContextProvider and builds a new AssistantService on every call.
     * Every other type treats value as a bs2 whose result is a Context and returns that Context's
     * package name, raising a null-pointer failure if it is null.
     */
    @Override
    public Object get() {
        switch (this.type) {
            case 8:
                Context appContext = (Context) ((ContextProvider) this.value).context;

                return new AssistantService(
                        appContext,
                        new SessionTokenService(10),
                        new SnapshotRpc(8),
                        7
                );
            default:
                String packageName = ((Context) ((bs2) this.value).get()).getPackageName();
                if (packageName == null) {
                    Require.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
        }
    }


    /**
     * Builds one Segment array per gap between neighbouring grid stops, so modes needs at least
     * gridStops.length - 1 entries and primaryVariants needs gridStops.length rows. For example,
     * three stops give two segments, which read rows 0 and 1, then rows 1 and 2.
     */
    public Holder2(
            int[] modes,
            float[] gridStops,
            float[][] primaryVariants
    ) {
        this.type = 4;
        int segmentCount = gridStops.length - 1;

        ArcSegment[][] result = new ArcSegment[segmentCount][];
        // Remembers the last arc mode (1 or 2) across segments so mode 3 can alternate; it starts
        // at 1, so the first mode 3 yields 2.
        int lastArcMode = 1;
        int newIndex = 1;

        for (int segment = 0; segment < segmentCount; segment++) {
            // Mode 3 alternates between modes 1 and 2; unknown modes keep the previous one.
            switch (modes[segment]) {
                case 0:
                    newIndex = 3;
                    break;
                case 1:
                    lastArcMode = 1;
                    newIndex = lastArcMode;
                    break;
                case 2:
                    lastArcMode = 2;
                    newIndex = lastArcMode;
                    break;
                case 3:
                    // Starting from 1, the modes 3, 3, 1, 3 give indices 2, 1, 1, 2. Modes 0, 4
                    // and 5 leave lastArcMode untouched, so a later mode 3 still alternates from
                    // the last arc.
                    lastArcMode = lastArcMode != 1 ? 1 : 2;
                    newIndex = lastArcMode;
                    break;
                case 4:
                    newIndex = 4;
                    break;
                case 5:
                    newIndex = 5;
                    break;
                default:
                    break;
            }

            float[] currentVariants = primaryVariants[segment];
            float[] nextVariants = primaryVariants[segment + 1];
            float fromStop = gridStops[segment];
            float toStop = gridStops[segment + 1];
            // Rounds up, so a row of 4 values gives 2 pairs; each pair joins the current row's
            // left/right values to the next row's values at the same positions.
            int pairCount = currentVariants.length / 2 + (currentVariants.length % 2);
            ArcSegment[] pairs = new ArcSegment[pairCount];
            for (int j = 0; j < pairCount; j++) {
                float currentLeft = currentVariants[j * 2];
                float currentRight = currentVariants[j * 2 + 1];
                float nextLeft = nextVariants[j * 2];
                float nextRight = nextVariants[j * 2 + 1];
                pairs[j] = new ArcSegment(
                        newIndex,
                        fromStop,
                        toStop,
                        currentLeft, currentRight,
                        nextLeft, nextRight
                );
            }
            result[segment] = pairs;
        }

        this.value = result;
    }

    /**
     * Only records the kind; value stays null until assigned, and flag is not read.
     */
    public Holder2(
            int kind,
            boolean flag
    ) {
        this.type = kind;
    }

    public Holder2(bt0 e) {
        this.type = 25;
        value = new uq(Constants.defaultFriction, e);
    }

    /**
     * The type picks the starting container. Type 1 gets the connection map used by bindTracked
     * and unbindSafely, type 7 gets the yt2 pool read by closeIdleSockets, and type 9 gets a state
     * flow starting at InfiniteDuration.INFINITE for getState and updateState.
     */
    public Holder2(int cap) {
        this.type = cap;
        switch (cap) {
            case 9:
                value = ComposeUi.stateFlowOf(InfiniteDuration.INFINITE);
                break;
            case 1:
                value = new ConcurrentHashMap();
                break;
            case 22:
                value = new LinkedHashSet();
                break;
            case 7:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                timeUnit.getClass();
                yt2 delegate = new yt2(BackgroundRunner.shared);
                value = delegate;
                break;
            default:
                value = new HashSet();
                break;
        }
    }

    /**
     * Only the sink is kept, so reportError can forward failures to it; request is not stored.
     */
    public Holder2(FailureSink eh, okhttp3.Request request) {
        this.type = 14;
        value = eh;
    }

    public Holder2(int j, Object obj) {
        this.type = j;
        value = obj;
    }

    public Holder2(ListenerRegistry registry) {
        this.type = 18;
        value = new CopyOnWriteArrayList();
        new HashMap();
    }

    /**
     * Wraps the caller's block in a RequestContext and hands it to the DataProvider held in value,
     * so all updates go through that delegate.
     */
    @Override
    public Object collect(Function2 block, SuspendLambda continuation) {
        DataProvider delegate = (DataProvider) value;
        UpdateStep wrapped = new UpdateStep(block);
        return delegate.collect(wrapped, continuation);
    }

    @Override
    public Flow getData() {
        return ((DataProvider) value).getData();
    }

    /**
     * Uses double-checked locking: the unlocked read skips the lock once the instance exists, and
     * the second read inside the lock stops two racing threads from each creating a holder. The
     * result is a type 1 holder whose value is a ConcurrentHashMap.
     */
    public static Holder2 getInstance() {
        Holder2 instance;
        Holder2 inst = sInstance;
        if (inst == null) {
            synchronized (sLock) {
                inst = sInstance;
                if (inst == null) {
                    inst = new Holder2(1);
                    sInstance = inst;
                }
            }
        }
        instance = inst;
        TaskRequestUtils.requireNonNull(instance);
        return instance;
    }

    public StatusCode getState() {
        return (StatusCode) ((MutableStateFlow) value).getValue();
    }

    public DerOutput newDerOutput() {
        return new DerOutput(2, (ByteArrayOutputStream) value);
    }

    public DlOutput newDlOutput() {
        return new DlOutput(2, (ByteArrayOutputStream) value);
    }

    /**
     * Compare-and-set loop: it recomputes the replacement from the latest value and retries while
     * flow.compareAndSet rejects the pair. A FailureState or INFINITE current value is always replaced. A
     * FinalState is kept, because updated stays equal to current. Any other state ends in
     * Errors.unreachable without writing.
     */
    public void updateState(StatusCode newState) {
        newState.getClass();
        MutableStateFlow flow = (MutableStateFlow) value;

        Object raw;
        StatusCode updated;
        do {
            raw = flow.getValue();
            StatusCode current = (StatusCode) raw;
            updated = current;
            if (current instanceof FailureState
                    || Objects2.areEqual(current, InfiniteDuration.INFINITE)
            ) {
                updated = newState;
            } else if (current instanceof ProcessResult) {
                // Only a higher rank replaces a running result.
                if (newState.code > current.code) {
                    updated = newState;
                }
            } else if (!(current instanceof FinalState)) {
                Errors.unreachable();
                return;
            }
        } while (!flow.compareAndSet(raw, updated));
    }

    /**
     * Counts the bytes writePrefixedInt emits for the same value. Values below 31 fit in the
     * prefix byte. Larger ones take the prefix byte plus one byte per 7 bits, so 127 gives 2 and
     * 200 gives 3.
     */
    public static int hpackIntSize(int value) {
        if (value < 31) {
            return 1;
        }
        int bytes = 2;
        int remaining = value >>> 7;
        while (remaining != 0) {
            bytes++;
            remaining >>>= 7;
        }
        return bytes;
    }

    /**
     * Reads the measured page inside a nested snapshot and restores the previous read observer in
     * the finally block, even when the read throws. With no dispatcher it returns
     * WebFeature.NO_OP. Otherwise it builds a request keyed by the page's offset key, reports a
     * trace counter, and returns the request.
     */
    public static StatusCodeHolder schedulePrefetch(Holder2 holder2, int index) {
        BoardSource bs = (BoardSource) holder2.value;
        StateSnapshot snapshot = SnapshotRpc.currentSnapshot();
        Transform previousObserver = null;
        if (snapshot != null) {
            previousObserver = snapshot.getReadObserver();
        }
        StateSnapshot transparent = SnapshotRpc.nestedSnapshot(snapshot);
        LazyListMeasuredPage p;
        try {
            p = (LazyListMeasuredPage) bs.layoutInfo.getValue();
        } finally {
            SnapshotRpc.restoreReadObserver(snapshot, transparent, previousObserver);
        }
        PrefetchState config = bs.prefetchState;
        long key = p.offsetKey;
        boolean scrollingForward = bs.scrollingForward;
        PrefetchParams params = new PrefetchParams(index, p);

        ou1 dispatcher = config.dispatcher;
        if (dispatcher != null) {
            AssistantService as = config.assistant;
            jp2 listener = (jp2) dispatcher.M;
            boolean isDirect = listener instanceof mj;
            PrefetchRequest request = new PrefetchRequest(dispatcher, index, as, params);
            request.constraints = new ci0(key);

            // For an mj listener the request is queued directly, tagged 1 when scrolling forward
            // and 0 otherwise. q is posted to J only when L was false, and L is set first, so
            // later requests just join K until that post runs.
            if (isDirect) {
                if (scrollingForward) {
                    mj q = (mj) listener;
                    q.K.add(new QueuedEvent(1, request));
                    if (!q.L) {
                        q.L = true;
                        q.J.post(q);
                    }
                } else {
                    mj q = (mj) listener;
                    q.K.add(new QueuedEvent(0, request));
                    if (!q.L) {
                        q.L = true;
                        q.J.post(q);
                    }
                }
            } else {
                listener.a(request);
            }

            Cleanup.traceCounter("compose:lazy:schedule_prefetch:index", index);
            return request;
        }
        return WebFeature.NO_OP;
    }

    /**
     * Counts the bytes writeVarint emits: 1 below 128, otherwise a count byte plus the big-endian
     * bytes. So 200 gives 2 and 300 gives 3.
     */
    public static int varintSize(int v) {
        if (v < 128) return 1;
        int size = 2;
        int shifted = v >>> 8;
        while (shifted != 0) {
            size++;
            shifted >>>= 8;
        }
        return size;
    }

    /**
     * The packed area keeps the width's float bits in the high 32 bits and the height's in the low
     * 32. For example, an area of 100 by 50 with left 10, right 5, top 4 and bottom 6 becomes 85
     * by 40. A negative or NaN result is refused with an IllegalArgumentException; otherwise the
     * new size is stored and the canvas shifted by the left and top insets.
     */
    public void updateRect(float left, float top, float right, float bottom) {
        AssistantService scope = (AssistantService) value;
        DrawCanvas canvas = scope.getCanvas();
        int bits1 = (int)(scope.getAreaHeight() >> 32);
        float newWidth = Float.intBitsToFloat(bits1) - (right + left);
        int bits2 = (int)(scope.getAreaHeight() & 0xFFFFFFFFL);
        float newHeight = Float.intBitsToFloat(bits2) - (bottom + top);

        int widthBits = Float.floatToRawIntBits(newWidth);
        int heightBits = Float.floatToRawIntBits(newHeight);
        long packedSize = (long) widthBits << 32 | (long) heightBits & 0xFFFFFFFFL;

        boolean validWidth = Float.intBitsToFloat((int)(packedSize >> 32)) >= 0.0f;
        boolean validHeight = Float.intBitsToFloat((int)(packedSize & 0xFFFFFFFFL)) >= 0.0f;
        if (!validWidth || !validHeight) {
            ExceptionThrower.throwIllegalArgument("Width and height must be greater than or equal to zero");
        }

        scope.setAreaHeight(packedSize);
        canvas.translate(left, top);
    }

    /**
     * Only the first completion wins: the compare-and-set succeeds only while the future has no
     * result, so later failures are dropped without completing again.
     */
    public void fail(Exception exception) {
        FutureRef futureRef = (FutureRef) value;
        FutureFailure deferredResult = new FutureFailure(exception);
        if (Completion.helper.compareAndSetValue(futureRef, null, deferredResult)) {
            Completion.complete(futureRef);
        }
    }

    public void putByte(byte b) {
        ((Parcel) value).writeByte(b);
    }

    public void putFloat(float f) {
        ((Parcel) value).writeFloat(f);
    }

    /**
     * Writes a type byte first: 0 for the unit type that matches 0L, 1 and 2 for the two other
     * checked types. The float value follows whenever the type is not the zero type, so an
     * unspecified unit takes one byte and others take five.
     */
    public void putTextUnit(long unit) {
        long unitType = TextUnits.typeOf(unit);
        boolean unspecified = UnitTypes.matches(unitType, 0L);
        int typeCode = 0;
        if (!unspecified) {
            if (UnitTypes.matches(unitType, 4294967296L)) {
                typeCode = 1;
            } else if (UnitTypes.matches(unitType, 8589934592L)) {
                typeCode = 2;
            }
        }
        putByte((byte) typeCode);
        if (!UnitTypes.matches(TextUnits.typeOf(unit), 0L)) {
            putFloat(TextUnits.valueOf(unit));
        }
    }

    /**
     * Idle connections, those with no active calls, are removed and marked noNewCalls while
     * holding their own lock, so no call can start on them in between. Their sockets are closed
     * after the lock is released. When the pool ends up empty, b.a() is called.
     */
    public void closeIdleSockets() {
        yt2 connectionPool = (yt2) value;
        Iterator i = connectionPool.d.iterator();
        i.getClass();
        while (i.hasNext()) {
            PooledConnection realConnection = (PooledConnection) i.next();
            realConnection.getClass();
            Socket socketToClose = null;
            synchronized (realConnection) {
                if (realConnection.activeCalls.isEmpty()) {
                    i.remove();
                    realConnection.noNewCalls = true;
                    socketToClose = realConnection.socket;
                    socketToClose.getClass();
                }
            }
            if (socketToClose != null) {
                HttpUtil.closeQuietly(socketToClose);
            }
        }
        if (connectionPool.d.isEmpty()) {
            connectionPool.b.a();
        }
    }

    public void putLong(long packed) {
        // Values of the low six bits from 16 up are stored one lower.
        long low6 = 0x3FL & packed;
        // For example, low bits 20 are written as 19, while 15 is written unchanged; the
        // comparison is unsigned, but after masking the low bits are never negative anyway.
        long adjusted = Long.compareUnsigned(low6, 16L) >= 0
                ? packed & ~0x3FL | low6 - 1L
                : packed;
        ((Parcel) value).writeLong(adjusted);
    }

    /**
     * Predicts writeLiteralBytes' size when the tag is a single byte: for 3 content bytes with a
     * tag this is 1 + 1 + 3 = 5.
     */
    public static int sizeWithFlag(int length, boolean withTag) {
        return varintSize(length) + (withTag ? 1 : 0) + length;
    }

    /** sizeWithFlag under the name the time strings call it. */
    public static int contentsLength(int length, boolean withTag) {
        return sizeWithFlag(length, withTag);
    }

    /** writeLiteralBytes under the name the time strings call it. */
    public void writeEncoded(byte[] bytes, int tag, boolean withTag) throws IOException {
        writeLiteralBytes(bytes, tag, withTag);
    }

    public void writeByte2(int b) throws IOException {
        ((ByteArrayOutputStream) value).write(b);
    }

    public void writeBytes(byte[] bytes, int off, int length) throws IOException {
        ((ByteArrayOutputStream) value).write(bytes, off, length);
    }

    /**
     * A value of 300 is written as 0x82, 0x01, 0x2C. Because the test is signed, a negative value
     * takes the single-byte branch.
     */
    public void writeVarint(int value) throws IOException {
        if (value < 128) {
            writeByte2(value);
            return;
        }
        // Long form: one byte holding 0x80 | byte count, then the big-endian bytes.
        byte[] buffer = new byte[5];
        int pos = 5;
        int remaining = value;
        do {
            buffer[--pos] = (byte) remaining;
            remaining >>>= 8;
        } while (remaining != 0);
        int count = 5 - pos;
        buffer[--pos] = (byte) (count | 0x80);
        writeBytes(buffer, pos, count + 1);
    }

    public void writeEntries(org.bouncycastle.asn1.b[] entries) throws IOException {
        for (org.bouncycastle.asn1.b ej : entries) {
            ej.b().encodeTo(this, true);
        }
    }

    public void writeLiteralBytes(byte[] bytes, int prefix, boolean withTag) throws IOException {
        writeIntIf(prefix, withTag);
        writeVarint(bytes.length);
        writeBytes(bytes, 0, bytes.length);
    }

    /**
     * Writes the tag, then 0x80 as the length byte, which marks a length closed by the two zero
     * bytes written after the entries instead of one counted in advance.
     */
    public void writeBlock(boolean withTag, int prefix, org.bouncycastle.asn1.b[] fields) throws IOException {
        writeIntIf(prefix, withTag);
        writeByte2(128);
        writeEntries(fields);
        writeByte2(0);
        writeByte2(0);
    }

    /**
     * Values below 31 are stored in the low bits of the prefix byte. Larger values set those bits
     * to 0x1f and follow with big-endian 7-bit groups, where every byte but the last has its top
     * bit set. So 200 becomes prefix|0x1f, 0x81, 0x48.
     */
    public void writePrefixedInt(int prefix, int value) throws IOException {
        if (value < 31) {
            writeByte2(prefix | value);
            return;
        }
        byte[] data = new byte[6];
        int pos = 5;
        data[pos] = (byte) (value & 0x7F);
        int remaining = value;
        while (remaining > 127) {
            remaining >>>= 7;
            data[--pos] = (byte) (0x80 | remaining & 0x7F);
        }
        data[--pos] = (byte) (0x1f | prefix);
        writeBytes(data, pos, 6 - pos);
    }

    public void writeIntIf(int byteToWrite, boolean flag) throws IOException {
        if (flag) writeByte2(byteToWrite);
    }

    public void writeField(Asn1Object field) throws IOException {
        field.encodeTo(this, true);
    }

    public void writeFields(Asn1Object[] fields) throws IOException {
        for (Asn1Object field : fields) {
            field.encodeTo(this, true);
        }
    }

    /**
     * Requires non-null owner, text and title, trims text and title, and rejects text that is
     * blank after trimming. An existing item with the same id is dropped and the new one appended
     * last, so re-adding an id moves it to the end. With 64 stored items, a new id pushes out the
     * oldest. The save happens while this method still holds the lock.
     */
    public synchronized ShareItem addShare(long timestamp, String owner, String text, String title, String mimeType, String targetSessionId, String itemId) {
        owner.getClass();
        text.getClass();
        title.getClass();
        String t = EncodingUtil.trim(text).toString();
        if (t.length() <= 0) throw new IllegalArgumentException("Share text must not be blank");
        ShareItem item = new ShareItem(itemId, EncodingUtil.trim(title).toString(), t, mimeType, timestamp, targetSessionId);
        List<ShareItem> existing = loadShares(owner);
        ArrayList filtered = new ArrayList();
        for (Object entry : existing) {
            ShareItem it = (ShareItem) entry;
            if (!it.id.equals(item.id)) filtered.add(entry);
        }
        // Keeps at most the 64 newest entries.
        List<ShareItem> newOut = CollectionUtils.takeLast(64, CollectionUtils.plus(filtered, item));
        saveShares(owner, newOut);
        return item;
    }

    public void translate(float translateX, float translateY) {
        ((AssistantService) value).getCanvas().translate(translateX, translateY);
    }

    /**
     * Returns w21.J when nothing is stored, the JSON does not parse, the stored owner differs from
     * owner, or there is no items array. Entries that are not objects, or that lack a non-blank id
     * or a text, are skipped. Missing fields default to an empty title, "text/plain", createdAt 0
     * and a null session id.
     */
    public synchronized List<ShareItem> loadShares(String owner) {
        owner.getClass();
        StateHolder2 sh = (StateHolder2) value;
        String raw = sh.read("torderel.v2.share.outbox");
        if (raw == null) return w21.J;
        Object root;
        try {
            root = JsonElements.jsonObject(JsonFormat.DEFAULT.parse(raw));
        } catch (Throwable t) {
            root = new Failure(t);
        }
        kotlinx.serialization.json.JsonObject obj = (kotlinx.serialization.json.JsonObject) (root instanceof Failure ? null : root);
        if (obj == null) return w21.J;
        if (!Objects2.areEqual(ComposeUi.optString("owner", obj), owner)) return w21.J;
        Object arr = obj.get("items");
        kotlinx.serialization.json.JsonArray items = arr instanceof kotlinx.serialization.json.JsonArray ? (kotlinx.serialization.json.JsonArray) arr : null;
        if (items == null) return w21.J;
        ArrayList out2 = new ArrayList();
        for (kotlinx.serialization.json.JsonElement element : (List<kotlinx.serialization.json.JsonElement>) items) {
            kotlinx.serialization.json.JsonObject entryObj = element instanceof kotlinx.serialization.json.JsonObject ? (kotlinx.serialization.json.JsonObject) element : null;
            ShareItem req = null;
            if (entryObj != null) {
                String reqId = ComposeUi.optString("id", entryObj);
                if (reqId != null) {
                    String validated = EncodingUtil.isBlank(reqId) ? null : reqId;
                    if (validated != null) {
                        String text = ComposeUi.optString("text", entryObj);
                        if (text != null) {
                            String title = ComposeUi.optString("title", entryObj);
                            if (title == null) title = "";
                            String mimeType = ComposeUi.optString("mimeType", entryObj);
                            if (mimeType == null) mimeType = "text/plain";
                            long createdAt = 0L;
                            kotlinx.serialization.json.JsonElement timestampElem = (kotlinx.serialization.json.JsonElement) entryObj.get("createdAtMs");
                            if (timestampElem != null) {
                                kotlinx.serialization.json.JsonPrimitive prim2 = JsonElements.jsonPrimitive(timestampElem);
                                Long parsedLong = null;
                                try {
                                    // A createdAtMs that is not a whole number leaves createdAt at
                                    // 0, either through a null result or a caught os1.
                                    parsedLong = JsonElements.longOrNull(prim2);
                                } catch (kotlinx.serialization.SerializationException ignored) {}
                                if (parsedLong != null) createdAt = parsedLong;
                            }
                            String sessionId = ComposeUi.optString("targetSessionId", entryObj);
                            req = new ShareItem(validated, title, text, mimeType, createdAt, sessionId);
                        }
                    }
                }
            }
            if (req != null) {
                out2.add(req);
            }
        }
        return out2;
    }

    /**
     * An empty list removes the stored entry by writing null instead of saving an empty array.
     * Otherwise it writes one object with the owner and an items array in list order, leaving out
     * targetSessionId when it is null.
     */
    public void saveShares(String owner, List<ShareItem> shares) {
        StateHolder2 sh = (StateHolder2) value;
        if (shares.isEmpty()) {
            sh.write("torderel.v2.share.outbox", null);
            return;
        }
        LinkedHashMap root = new LinkedHashMap();
        kotlinx.serialization.json.JsonElement prevOwner = (kotlinx.serialization.json.JsonElement) nf3.f(owner, root, "owner");
        ArrayList jsonEntries = new ArrayList();
        for (ShareItem inner : shares) {
            JsonObjectBuilder builder = new JsonObjectBuilder();
            AppHelpers.putString(builder, "id", inner.id);
            AppHelpers.putString(builder, "title", inner.title);
            AppHelpers.putString(builder, "text", inner.text);
            AppHelpers.putString(builder, "mimeType", inner.mimeType);
            builder.put("createdAtMs", JsonElements.of(inner.createdAtMs));
            String target = inner.targetSessionId;
            if (target != null) {
                AppHelpers.putString(builder, "targetSessionId", target);
            }
            jsonEntries.add(builder.build());
        }
        kotlinx.serialization.json.JsonElement arrWrap = new kotlinx.serialization.json.JsonArray(jsonEntries);
        kotlinx.serialization.json.JsonElement prevItems = (kotlinx.serialization.json.JsonElement) root.put("items", arrWrap);
        kotlinx.serialization.json.JsonObject finalObj = new kotlinx.serialization.json.JsonObject(root);
        sh.write("torderel.v2.share.outbox", finalObj.toString());
    }

    /**
     * The TaggedHolder argument is not read; the failure carries info.code, or null when no info
     * is given.
     */
    public void reportError(TaggedHolder eh, Throwable throwable, okhttp3.Response info) {
        ((FailureSink) value).send(PreferenceHelper.failure(throwable, info != null ? Integer.valueOf(info.code()) : null));
    }

    // clearSharesFor under the name the sign-out calls it by.
    public void cancel(String id) {
        clearSharesFor(id);
    }

    /**
     * Clears the outbox when id is null or differs from the stored owner. Stored data that does
     * not parse gives a null owner, so it is cleared for any id; only a matching owner keeps it.
     */
    public synchronized void clearSharesFor(String id) {
        StateHolder2 sh2 = (StateHolder2) value;
        String raw = sh2.read("torderel.v2.share.outbox");
        if (raw == null) return;
        Object root;
        try {
            root = ComposeUi.optString("owner", JsonElements.jsonObject(JsonFormat.DEFAULT.parse(raw)));
        } catch (Throwable t) {
            root = new Failure(t);
        }
        String storedId = root instanceof Failure ? null : (String) root;
        if (id == null || !Objects2.areEqual(storedId, id)) ((StateHolder2) value).write("torderel.v2.share.outbox", null);
    }

    public void notifyVisibility(View view, int virtualId, boolean visible) {
        ((AutofillManager) value).notifyViewVisibilityChanged(view, virtualId, visible);
    }

    /**
     * A tracked connection is unbound through the instance stored for it, and its entry is removed
     * in the finally block even if unbinding throws. Untracked connections and BoundConnection
     * instances are unbound directly. In both paths, argument, state and no-such-element
     * exceptions are ignored.
     */
    public void unbindSafely(Context context, ServiceConnection connection) {
        ConcurrentHashMap map = (ConcurrentHashMap) this.value;
        ServiceConnection weak = connection;
        if (!(connection instanceof BoundConnection) && map.containsKey(weak)) {
            try {
                ServiceConnection strong = (ServiceConnection) map.get(weak);
                try {
                    context.unbindService(strong);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException exception) {
                    RuntimeException fallback = exception;
                    // swallow
                }
            } finally {
                map.remove(weak);
            }
            return;
        }
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException exception) {
            // swallow
        }
    }

    /**
     * Refuses to bind, returning false, when the target package is flagged as stopped; a package
     * that cannot be found counts as not stopped. A plain connection is put in the map before
     * binding and removed again when binding throws or returns false, so the map only keeps
     * bindings that succeeded. emptyString appears only in the duplicate-binding log message.
     */
    public boolean bindTracked(Context context, String emptyString, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        ConcurrentHashMap map = (ConcurrentHashMap) this.value;
        ComponentName comp = intent.getComponent();
        boolean stopped = false;
        if (comp != null) {
            String pkg = comp.getPackageName();
            try {
                ApplicationInfo info = ContextHolder.from(context).context.getPackageManager().getApplicationInfo(pkg, 0);
                int appFlags = info.flags;
                int flagStopped = ApplicationInfo.FLAG_STOPPED;
                stopped = (appFlags & flagStopped) != 0;
            } catch (PackageManager.NameNotFoundException ex) {
                stopped = false;
            }
        }
        if (stopped) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        } else {
            if (!(connection instanceof BoundConnection)) {
                ServiceConnection existing = (ServiceConnection) map.putIfAbsent(connection, connection);
                if (existing != null && connection != existing) {
                    Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, emptyString, intent.getAction()));
                }
                boolean bound;
                try {
                    // The executor overload is used only on API 29 or later with a non-null
                    // executor; otherwise the flag-based call binds without one.
                    bound = (Build.VERSION.SDK_INT < 29 || executor == null)
                            ? context.bindService(intent, connection, flags)
                            : context.bindService(intent, flags, executor, connection);
                } catch (Throwable t) {
                    map.remove(connection, connection);
                    throw t;
                }
                if (!bound) {
                    map.remove(connection, connection);
                }
                return bound;
            } else {
                executor = executor == null ? null : executor;
                return Build.VERSION.SDK_INT >= 29 && executor != null
                        ? context.bindService(intent, flags, executor, connection)
                        : context.bindService(intent, connection, flags);
            }
        }
    }

    /**
     * Translating to the pivot, scaling, then translating back makes the pivot a fixed point. With
     * pivot (10, 20) and scale 2, that point stays at (10, 20) while (11, 20) moves to (12, 20).
     */
    public void applyScale(float scaleX, float scaleY, long pivot0) {
        DrawCanvas canvas = ((AssistantService) value).getCanvas();
        int bits1 = (int)(pivot0 >> 32);
        int bits2 = (int)(pivot0 & 0xFFFFFFFFL);
        canvas.translate(
                Float.intBitsToFloat(bits1),
                Float.intBitsToFloat(bits2)
        );
        canvas.scale(scaleX, scaleY);
        canvas.translate(
                -Float.intBitsToFloat(bits1),
                -Float.intBitsToFloat(bits2)
        );
    }

    /**
     * Rotates about the unpacked pivot the same way applyScale scales about it, with x in the high
     * 32 bits and y in the low 32.
     */
    public void applyRotation(float angle, long pivotPacked) {
        DrawCanvas canvas = ((AssistantService) value).getCanvas();
        int px = (int)(pivotPacked >> 32);
        int py = (int)(pivotPacked & 0xFFFFFFFFL);
        float fx = Float.intBitsToFloat(px);
        float fy = Float.intBitsToFloat(py);
        canvas.translate(fx, fy);
        canvas.rotate(angle);
        canvas.translate(-fx, -fy);
    }

    /**
     * The index is ignored, and every slot returns the same stored value.
     */
    @Override
    public SlotValue get(int index) {
        return (SlotValue) value;
    }
}
