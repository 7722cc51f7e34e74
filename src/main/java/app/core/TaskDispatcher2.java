/*
 * Runs one of many small actions behind a single Supplier2, picking a case by taskId when call()
 * is invoked and casting target and argument to whatever types that case expects. The
 * three-argument constructor accepts any id, while the Citation constructor always selects case 2,
 * which opens the citation link. Most cases act on their two objects and return
 * UnitValue.INSTANCE. Several return a result: a GatewayClient with an avatar PNG (6), a
 * DensityScale (12), a collection of slot path indices (16), a Boolean visibility check (21) and a
 * PackedInts (22). Every throwable from any case leaves call() unwrapped through sneakyThrow.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Objects;

import app.core.cv3;
import app.core.ef3;
import app.core.ff3;
import app.core.gf0;
import app.core.ja2;
import app.core.sb1;
import app.core.w21;
import kotlinx.coroutines.CoroutineScope;

public final class TaskDispatcher2 implements Supplier2 {
    /**
     * Selects the switch case in call(); any value outside 0 to 28 runs the default case, which
     * expects a DeviceRecord and a ja2.
     */
    public final int taskId;
    /**
     * target and argument are stored untyped and cast inside each case, so pairing them with the
     * wrong id fails with ClassCastException only when call() runs.
     */
    public final Object target;
    public final Object argument;

    /**
     * The DefaultHolder is not kept; this constructor always builds case 2, with the citation as
     * target and the opener as argument.
     */
    public TaskDispatcher2(Citation citation, DefaultHolder defaultHolder, UriHandler urlOpener) {
        this.taskId = 2;
        this.target = citation;
        this.argument = urlOpener;
    }

    @Override
    public final Object invoke() {
        // The single try covers every case so that checked exceptions leave call() through
        // sneakyThrow, such as the IOException that ImageDecoder.decodeBitmap can throw in case 6.
        try {
            switch (this.taskId) {
                case 0:
                    AiAttachment attachment = (AiAttachment) this.target;
                    ChatSession session = (ChatSession) ((ja2) this.argument).getValue();
                    // A null session in the ja2 makes this case do nothing, and it still returns
                    // unit.
                    if (session != null) {
                        String id = attachment.id;
                        // Reading the state, the closed check and writing the new state all happen
                        // while the session's monitor is held, so code that also synchronizes on
                        // the session cannot interleave with them.
                        synchronized (session) {
                            ChatMessage state = (ChatMessage) session.state.getValue();
                            // A closed session or an empty message is left untouched.
                            if (!session.closed && !state.isEmpty()) {
                                MutableStateFlow mutableStateFlow = session.state;
                                Iterable attachments = state.attachments;
                                ArrayList arrayList = new ArrayList();
                                // Every attachment with the removed id is dropped, not only the
                                // first; for ids [a, b, a] and id a the new list is [b].
                                for (Object obj : attachments) {
                                    if (!((AiAttachment) obj).id.equals(id)) {
                                        arrayList.add(obj);
                                    }
                                }
                                // The filtered list is passed to copyWith as the attachments of
                                // the message copy that is written back below.
                                ChatMessage updated = ChatMessage.copyWith(state, null, null, null, null, null, false, null, false, arrayList, false, null, null, null, null, 32255);
                                mutableStateFlow.getClass();
                                mutableStateFlow.setValue(updated);
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                case 1:
                    ((sb1) this.target).e(((DeviceInfo) this.argument).deviceId, null);
                    return UnitValue.INSTANCE;
                case 2:
                    Citation citation = (Citation) this.target;
                    UriHandler urlOpener = (UriHandler) this.argument;
                    String url = citation.url;
                    if (StringUtils.startsWith(url, "https://", false) || StringUtils.startsWith(url, "http://", false)) {
                        try {
                            // Any failure thrown by the opener is swallowed, so a link that cannot
                            // be opened is dropped without an error.
                            urlOpener.open(url);
                        } catch (Throwable th) {
                        }
                    }
                    return UnitValue.INSTANCE;
                case 3:
                    ((Transform) this.target).transform(this.argument);
                    return UnitValue.INSTANCE;
                case 4:
                    RecognizerState recognizerState = (RecognizerState) this.target;
                    ImagePicker imagePicker = (ImagePicker) this.argument;
                    // The recognizer is stopped before the picker is launched, and the picker is
                    // limited to audio MIME types.
                    recognizerState.stop();
                    imagePicker.launch(new String[]{"audio/*"});
                    return UnitValue.INSTANCE;
                case 5:
                    TileStore tileStore = (TileStore) this.target;
                    ((ja2) this.argument).setValue(Boolean.TRUE);
                    tileStore.refresh();
                    return UnitValue.INSTANCE;
                case 6:
                    // Center-crops the image into a 256x256 PNG and returns it Base64-encoded with the bitmap
                    ContentResolver contentResolver = (ContentResolver) this.target;
                    Uri imageUri = (Uri) this.argument;
                    ImageDecoder.Source source = ImageDecoder.createSource(contentResolver, imageUri);
                    source.getClass();
                    Bitmap original = ImageDecoder.decodeBitmap(source, new HeaderListener());
                    original.getClass();
                    Bitmap.Config CONFIG = Bitmap.Config.ARGB_8888;
                    Bitmap bitmap = Bitmap.createBitmap(256, 256, CONFIG);
                    Canvas canvas = new Canvas(bitmap);
                    // The scale makes the shorter side exactly 256 so the image covers the whole
                    // square. For a 1024x512 image the scale is 0.5, which gives 512x256 with left
                    // -128 and top 0. The destination rectangle is then (-128, 0, 384, 256), so
                    // the 128 pixels on each side fall outside the canvas and are cut off.
                    float scale = 256.0f / Math.min(original.getWidth(), original.getHeight());
                    float width = original.getWidth() * scale;
                    float height = original.getHeight() * scale;
                    float left = (256.0f - width) / 2.0f;
                    float top = (256.0f - height) / 2.0f;
                    // Paint flags 3 combine ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG, so the scaled
                    // image is drawn with filtering.
                    canvas.drawBitmap(original, null, new RectF(left, top, (width + 256.0f) / 2.0f, (256.0f + height) / 2.0f), new Paint(3));
                    // The decoded original is freed once it is drawn; only the 256x256 copy lives
                    // on, and it is returned together with the encoded bytes.
                    original.recycle();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)) {
                        byte[] pngBytes = baos.toByteArray();
                        pngBytes.getClass();
                        // PNGs larger than 524288 bytes (512 KiB) are refused in the same way as a
                        // failed compress.
                        if (pngBytes.length <= 524288) {
                            String encoded = Base64.getEncoder().encodeToString(pngBytes);
                            String pngBase64 = Objects.requireNonNull(encoded);
                            return new GatewayClient(5, new AvatarPng(pngBase64), bitmap);
                        }
                        // The null return is reached only if Require.check returns instead of
                        // throwing.
                        Require.check("Failed requirement.");
                        return null;
                    }
                    Require.check("Failed requirement.");
                    return null;
                case 7:
                    Box box = (Box) this.target;
                    // The supplier is evaluated now, and its result replaces any earlier value in
                    // the box.
                    box.value = ((Supplier2) this.argument).call();
                    return UnitValue.INSTANCE;
                case 8:
                    ((Sink) this.target).accept(this.argument);
                    return UnitValue.INSTANCE;
                case 9:
                    CoroutineScope coroutineScope = (CoroutineScope) this.target;
                    DrawerState drawerState = (DrawerState) this.argument;
                    Coroutines.launch$default(coroutineScope, null, null, new DrawerLoop(drawerState, null, 0), 3);
                    return UnitValue.INSTANCE;
                case 10:
                    BackgroundOutline measurer = (BackgroundOutline) this.target;
                    DrawScope layoutScope = (DrawScope) this.argument;
                    // The policy's result replaces measurer.result; it is measured from the layout
                    // source's size and the scope's layout direction.
                    measurer.result = measurer.policy.createOutline(layoutScope.getSize(), layoutScope.getLayoutDirection(), layoutScope);
                    return UnitValue.INSTANCE;
                case 11:
                    TextFieldValue value = (TextFieldValue) this.target;
                    ja2 state2 = (ja2) this.argument;
                    // state2 is written only when cv3.c returns false for the selections or the
                    // compositions differ, so an equal value never causes a new write.
                    if (!cv3.c(value.selection, ((TextFieldValue) state2.getValue()).selection) || !Equality.areEqual(value.composition, ((TextFieldValue) state2.getValue()).composition)) {
                        state2.setValue(value);
                    }
                    return UnitValue.INSTANCE;
                case 12:
                    ScaleState scaleState = (ScaleState) this.target;
                    DensityScale density = (DensityScale) this.argument;
                    // Without a scaleState, the given density is returned unchanged.
                    if (scaleState != null) {
                        DefaultIcon defaultIcon = scaleState.handlers;
                        DensityScale current = scaleState.scale;
                        // Each handler in turn gets the same holder and may replace its current
                        // value, so the last handler's choice wins; with no handlers the stored
                        // scale is kept.
                        if (!defaultIcon.isEmpty()) {
                            ValueHolder3 holder = new ValueHolder3(current);
                            int size = defaultIcon.size();
                            for (int i = 0; i < size; i++) {
                                ((Transform) defaultIcon.get(i)).transform(holder);
                            }
                            current = holder.current;
                        }
                        // The outcome is stored back even when it is null, and only a null result
                        // falls back to the passed density.
                        scaleState.scale = current;
                        if (current != null) {
                            return current;
                        }
                    }
                    return density;
                case 13:
                    Supplier2 supplier2 = (Supplier2) this.target;
                    Supplier2 supplier22 = (Supplier2) this.argument;
                    // Runs the target first and the argument second; if the first throws, the
                    // second is never called.
                    supplier2.call();
                    supplier22.call();
                    return UnitValue.INSTANCE;
                case 14:
                    AttachmentList attachmentList = (AttachmentList) this.target;
                    AuthSession authSession = (AuthSession) this.argument;
                    // The redirect to WALLET is applied only after Assertions.check returns for
                    // the attachment list.
                    Assertions.check(attachmentList);
                    authSession.openRoute(AuthRoute.WALLET);
                    return UnitValue.INSTANCE;
                case 15:
                    ((Transform) this.target).transform(this.argument);
                    return UnitValue.INSTANCE;
                case 16:
                    ComposerContextElement composerContextElement = (ComposerContextElement) this.target;
                    Object contextKey = this.argument;
                    gf0 composer2 = (gf0) composerContextElement.composer;
                    ff3 slotTable = composer2.c;
                    Collection listOf = w21.J;
                    // When composer2.C is false, the collection from w21.J is returned without any
                    // search.
                    if (composer2.C) {
                        SlotLocation foundLocation = null;
                        // openReader.c() in the finally block runs whether the loop finds a match,
                        // finishes or throws.
                        ef3 openReader = slotTable.c();
                        try {
                            // Find the first group key, or else the first slot, that is or holds the context key
                            search:
                            for (int i2 = 0; i2 < slotTable.K; i2++) {
                                // A group's own key is checked before its slots, so a match there
                                // wins over any slot of the same group and is recorded with no
                                // slot index.
                                if (openReader.l(i2)) {
                                    Object obj2 = openReader.n(i2);
                                    KeyedHolder holder2 = obj2 instanceof KeyedHolder ? (KeyedHolder) obj2 : null;
                                    if (obj2 == contextKey || (holder2 != null ? holder2.key : null) == contextKey) {
                                        foundLocation = new SlotLocation(i2, null);
                                        break;
                                    }
                                }
                                int key = SlotTableUtils.groupAnchor(i2, openReader.b);
                                int nextGroup = i2 + 1;
                                // The slot count of group i2 is the next group's slot start minus
                                // this group's start. The next start is read at offset 4 of that
                                // group's five-int record in openReader.b, or is openReader.e for
                                // the last group. With starts 10 and 14 the group has slots j = 0
                                // to 3.
                                int size2 = (nextGroup < openReader.c ? openReader.b[(nextGroup * 5) + 4] : openReader.e) - key;
                                for (int j = 0; j < size2; j++) {
                                    Object obj3 = openReader.h(i2, j);
                                    KeyedHolder holder3 = obj3 instanceof KeyedHolder ? (KeyedHolder) obj3 : null;
                                    if (obj3 == contextKey || (holder3 != null ? holder3.key : null) == contextKey) {
                                        foundLocation = new SlotLocation(i2, j);
                                        // The labelled break leaves both loops at the first
                                        // matching slot.
                                        break search;
                                    }
                                }
                            }
                        } finally {
                            openReader.c();
                        }
                        if (foundLocation != null) {
                            int index = foundLocation.index;
                            Integer valueIndex = foundLocation.anchor;
                            Collection pathIndices = listOf;
                            // C is read again and a fresh reader is opened to collect the path; if
                            // C is now false, the w21.J collection is merged instead.
                            if (composer2.C) {
                                ef3 reader = slotTable.c();
                                try {
                                    pathIndices = AppHelpers2.collectPathIndices(reader, index, valueIndex);
                                } finally {
                                    reader.c();
                                }
                            }
                            return CollectionUtils.merge(pathIndices, composer2.I());
                        }
                    }
                    return listOf;
                case 17:
                    RemoteTask task = (RemoteTask) this.target;
                    ((ja2) this.argument).setValue(task.turnId);
                    return UnitValue.INSTANCE;
                case 18:
                    ((Transform) this.target).transform(((RemoteHostModel) this.argument).id);
                    return UnitValue.INSTANCE;
                case 19:
                    ((Transform) this.target).transform(this.argument);
                    return UnitValue.INSTANCE;
                case 20:
                    CommandManager cmdMgr = (CommandManager) this.target;
                    ((ja2) this.argument).setValue(Boolean.FALSE);
                    cmdMgr.launchSync();
                    return UnitValue.INSTANCE;
                case 21:
                    OverflowTrimmer trimmer = (OverflowTrimmer) this.target;
                    String key2 = (String) this.argument;
                    LazyListMeasuredPage current2 = trimmer.current();
                    // Without a layout the entry is treated as visible and true is returned.
                    if (trimmer.hasLayout()) {
                        for (Object obj : current2.items) {
                            BoardEntry entry = (BoardEntry) obj;
                            if (entry.key.equals(key2)) {
                                int layoutSize = current2.mainAxisSize + 1;
                                int viewportSize = current2.viewportSize;
                                int entryOffset = entry.offset + entry.size;
                                // An entry counts only if its end, start plus size, lies from
                                // mainAxisSize + 1 up to viewportSize. With mainAxisSize 100 and
                                // viewportSize 300, an entry at 250 of size 40 ends at 290 and
                                // gives true, while one ending at 100 or at 310 does not.
                                if (layoutSize <= entryOffset && entryOffset <= viewportSize) {
                                    return true;
                                }
                            }
                        }
                        // No entry with the key, or none with its end in range, gives false.
                        return false;
                    }
                    return true;
                case 22:
                    // The supplier is called first; its SampleReader2 is packed, then unpacked and
                    // wrapped in PackedInts.
                    return new PackedInts(Coroutines.unpack(((Packer) this.target).pack((NodeCoordinates) ((Supplier2) this.argument).call())));
                case 23:
                    BoundHandle boundHandle = (BoundHandle) this.target;
                    Listener2 listener = (Listener2) this.argument;
                    ListenerRegistry listenerRegistry = boundHandle.registry;
                    listenerRegistry.register(listener);
                    return UnitValue.INSTANCE;
                case 24:
                    AttachmentList attachmentList2 = (AttachmentList) this.target;
                    CommandManager cmdMgr2 = (CommandManager) this.argument;
                    Assertions.check(attachmentList2);
                    cmdMgr2.launchSync();
                    return UnitValue.INSTANCE;
                case 25:
                    StateSnapshot snapshot = (StateSnapshot) this.target;
                    ((ja2) this.argument).setValue(snapshot);
                    return UnitValue.INSTANCE;
                case 26:
                    Box box2 = (Box) this.target;
                    box2.value = Coroutines.withDispatcher((kotlinx.coroutines.flow.Flow) this.argument, WorkDispatchers.background);
                    return UnitValue.INSTANCE;
                case 27:
                    ChatSessionManager manager = (ChatSessionManager) this.target;
                    String text = (String) this.argument;
                    // getClass() makes a null text fail with NullPointerException before any job
                    // is built.
                    text.getClass();
                    ReconnectContinuation pushContinuation = new ReconnectContinuation(manager, text, null);
                    // The text is sent only while connected and with an api present; otherwise it
                    // is dropped without error. The epoch is read at this moment, so the job
                    // carries the connection it was created under.
                    if (manager.isConnected()) {
                        SessionApi currentApi = manager.api;
                        if (currentApi != null) {
                            int epoch = manager.connectEpoch;
                            manager.launchTracked(manager.pendingJobs, new SessionJob(pushContinuation, currentApi, epoch, manager, null, 1));
                        }
                    }
                    return UnitValue.INSTANCE;
                case 28:
                    ((Transform) this.target).transform(((PayloadItem) this.argument).payload.value);
                    return UnitValue.INSTANCE;
                default:
                    // Handles taskId 29 and every other id not listed above.
                    InfoRecord record = (InfoRecord) this.target;
                    ((ja2) this.argument).setValue(record.info);
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; this throw only satisfies the compiler, and the caught
            // throwable propagates as is, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The id is not checked; the caller must pair target and argument with the types that the
     * chosen case casts to.
     */
    public TaskDispatcher2(int i, Object obj, Object obj2) {
        this.taskId = i;
        this.target = obj;
        this.argument = obj2;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged
        // whether it is checked or not.
        throw (T) thrown;
    }
}
