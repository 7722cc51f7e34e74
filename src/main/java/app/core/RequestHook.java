/*
 * Packs many unrelated small tasks into one Supplier2. The taskId set at construction picks a
 * branch of run, and payload is cast to the type that branch expects, so a mismatched pair fails
 * with ClassCastException. The largest branch merges split chat message parts into entries. Other
 * branches fire pending intents, deliver observer notifications, close an HTTP connection or read
 * single values. Branches with no useful result return UnitValue.INSTANCE or Boolean.TRUE.
 */
package app.core;

import kotlin.Pair;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.torderel.app.MainActivity;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RequestHook implements Supplier2 {
    /**
     * Selects the branch of run: 0 through 20 have their own cases, and any other value falls to
     * the default, which reads ModelCatalogClient's httpClient.
     */
    public final int taskId;
    public final Object payload;

    /**
     * Always builds the disconnect task (20) for the given connection; the HttpClient argument is
     * not stored.
     */
    public RequestHook(HttpClient httpClient, HttpURLConnection httpURLConnection) {
        this.taskId = 20;
        this.payload = httpURLConnection;
    }

    @Override
    public final Object invoke() {
        switch (this.taskId) {
            case 0: {
                // Walks messages with a shared cursor. Each loop turn consumes a head part plus
                // any parts attached to it and yields one MessageEntry, so the result is never
                // longer than the input.
                List messages = ((RemoteTask) this.payload).messages;
                ListAccumulator entries = Equality.newListBuilder();
                IndexRef cursor = new IndexRef();
                while (cursor.index < messages.size()) {
                    RemoteMessage part = (RemoteMessage) messages.get(cursor.index++);
                    String text = part.text;
                    MessageRole role = part.role;
                    String id = part.messageId;
                    StringBuilder builder = new StringBuilder(text);
                    ArrayList list = new ArrayList<>();
                    MatchInfo suffixMatch;
                    boolean continued;
                    // Only ids accepted by the role's predicate (USER_ID for users, DEFAULT_ID
                    // otherwise) are checked for attached parts. Other parts become entries as
                    // they stand, with total equal to length, continued false and no numbers.
                    if ((role == MessageRole.USER ? MessageSplitter.USER_ID : MessageSplitter.DEFAULT_ID).test(id)) {
                        // Append the following "-p2", "-p3", ... parts to this message
                        int page = 2;
                        // Pages must be consecutive: for id m1, the parts m1-p2 then m1-p3 are
                        // appended, but a missing m1-p4 ends the loop, so a later m1-p5 is not
                        // merged here.
                        while (true) {
                            RemoteMessage next = MessageSplitter.peekNext(messages, cursor, part);
                            if (!Equality.areEqual(next != null ? next.messageId : null,
                                    new StringBuilder(id).append("-p").append(page).toString())) {
                                break;
                            }
                            // The cursor advances only after a match, so a part that does not
                            // match stays for the following steps or the next loop turn.
                            builder.append(((RemoteMessage) messages.get(cursor.index++)).text);
                            page++;
                        }
                        if (role == MessageRole.ASSISTANT) {
                            RemoteMessage continuation = MessageSplitter.peekNext(messages, cursor, part);
                            // An exact id-c1 part marks an assistant message as continued and is
                            // consumed without adding its text.
                            if (Equality.areEqual(continuation != null ? continuation.messageId : null, id.concat("-c1"))) {
                                cursor.index++;
                                continued = true;
                            } else {
                                continued = false;
                            }
                            // Collect the numbers of the following "-j<number>" parts
                            String prefix = id.concat("-j");
                            while (true) {
                                RemoteMessage numbered = MessageSplitter.peekNext(messages, cursor, part);
                                if (numbered == null || !StringHelpers.startsWith(numbered.messageId, prefix, false)) {
                                    break;
                                }
                                // Example: for id m1 and part m1-j42 the digits are 42; m1-jx or
                                // an empty suffix stops the loop and leaves that part unconsumed.
                                String digits = ((RemoteMessage) messages.get(cursor.index)).messageId.substring(prefix.length());
                                Pattern pattern = Pattern.compile("[0-9]+");
                                if (!pattern.matcher(digits).matches()) {
                                    digits = null;
                                }
                                if (digits == null) {
                                    break;
                                }
                                // A null from toLongOrNull also ends the loop and leaves the part
                                // in place.
                                Long number = StringHelpers.toLongOrNull(digits);
                                if (number == null) {
                                    break;
                                }
                                list.add(number);
                                cursor.index++;
                            }
                        } else {
                            continued = false;
                        }
                        // The next part whose id still starts with id has the text after id
                        // matched against LENGTH_SUFFIX; any other part leaves suffixMatch null.
                        RemoteMessage trailer = MessageSplitter.peekNext(messages, cursor, part);
                        if (trailer != null) {
                            String trailerId = trailer.messageId;
                            if (!StringHelpers.startsWith(trailerId, id, false)) {
                                trailerId = null;
                            }
                            if (trailerId != null) {
                                TextRegex lengthSuffix = MessageSplitter.LENGTH_SUFFIX;
                                String suffix = trailerId.substring(id.length());
                                Matcher matcher = lengthSuffix.pattern.matcher(suffix);
                                if (matcher.matches()) {
                                    suffixMatch = new MatchInfo(matcher, suffix);
                                } else {
                                    suffixMatch = null;
                                }
                            } else {
                                suffixMatch = null;
                            }
                        } else {
                            suffixMatch = null;
                        }
                    } else {
                        suffixMatch = null;
                        continued = false;
                    }
                    // Counts code points, not chars, so a surrogate pair counts as one.
                    long length = builder.codePointCount(0, builder.length());
                    Long declaredTotal;
                    String totalGroup;
                    // Group 2 of the trailer is read as the declared total; a missing group gives
                    // null.
                    if (suffixMatch != null && (totalGroup = (String) ((GroupList) suffixMatch.groups()).get(2)) != null) {
                        declaredTotal = StringHelpers.toLongOrNull(totalGroup);
                    } else {
                        declaredTotal = null;
                    }
                    // The suffix is used only when its count matches the merged text
                    boolean complete;
                    String countGroup;
                    Long count;
                    // Example: merged text of 120 code points with a trailer giving count 120 and
                    // total 300 is complete. Count 119 or total 100 is not, and the trailer part
                    // is then left to be read as a head on the next loop turn.
                    if (suffixMatch != null && (countGroup = (String) ((GroupList) suffixMatch.groups()).get(1)) != null
                            && (count = StringHelpers.toLongOrNull(countGroup)) != null
                            && (count.longValue() == length && declaredTotal != null && declaredTotal >= length)) {
                        complete = true;
                    } else {
                        complete = false;
                    }
                    if (complete) {
                        // Consumes the trailer only when it was accepted.
                        cursor.index++;
                    }
                    String merged = builder.toString();
                    String tag = part.turnId;
                    long time = part.createdAt;
                    RemoteMessage mergedPart = new RemoteMessage(id, role, merged, tag, time);
                    // A complete message reports the declared total, which may exceed the merged
                    // length; otherwise total equals length.
                    long total = complete ? declaredTotal.longValue() : length;
                    // flagged needs an accepted trailer whose group 3 is exactly the string 1.
                    boolean flagged = complete && Equality.areEqual(((GroupList) suffixMatch.groups()).get(3), "1");
                    entries.add(new MessageEntry(mergedPart, length, total, flagged, continued, list));
                }
                return Equality.buildList(entries);
            }
            case 1: {
                Transformation transformation = (Transformation) this.payload;
                Object obj = transformation.value;
                // A null value counts as a failure: Require.fail is called, and null is returned
                // if that call comes back.
                if (obj != null) {
                    return transformation.transformer.transform(transformation, obj);
                }
                Require.fail("Value should be initialized");
                return null;
            }
            case 2: {
                // Starts from an empty bundle, so the null return below means the writer added
                // nothing.
                Bundle bundleOf = Equality.bundleOf(new Pair[0]);
                BundleWriter bundleWriter = (BundleWriter) this.payload;
                bundleWriter.target.write(bundleOf);
                return !bundleOf.isEmpty() ? bundleOf : null;
            }
            case 3:
                return MVStoreSketch.readFields((MainActivity) this.payload);
            case 4: {
                ScopedNode scopeOwner = (ScopedNode) this.payload;
                // Posts a Dispatch for the owner onto its scope instead of running it here, then
                // returns at once.
                scopeOwner.getScope().post(new Dispatch(0, scopeOwner));
                return UnitValue.INSTANCE;
            }
            case 5:
                return ((KeyScope) this.payload).CheckBox;
            case 6: {
                ContextHost contextHost = (ContextHost) this.payload;
                // The value read for ContextLocal.KEY is stored as it is. contextState is rebuilt
                // from its four fields, or set to null when the key is absent.
                ContextKey contextKey = (ContextKey) Coroutines.findLocal(contextHost, ContextLocal.KEY);
                contextHost.contextInfo = contextKey;
                ContextState contextState = null;
                if (contextKey != null) {
                    contextState = new ContextState(contextKey.context, contextKey.config, contextKey.expiresAt, contextKey.policy);
                }
                contextHost.contextState = contextState;
                return UnitValue.INSTANCE;
            }
            case 7:
                return this.payload;
            case 8: {
                KeyState keyState = (KeyState) this.payload;
                return KeyState.wrap(keyState, keyState.data);
            }
            case 9:
                // Example: an empty string gives a state holding false; any other string gives
                // true.
                return StateFactory.stateOf(((String) this.payload).length() > 0);
            case 10: {
                GradientTextSpan gradientTextSpan = (GradientTextSpan) this.payload;
                // 9205357640488583168L is the unspecified packed size
                if (((SizeUtil) gradientTextSpan.size.getValue()).packedValue != 9205357640488583168L
                        && !SizeUtil.isEmpty(((SizeUtil) gradientTextSpan.size.getValue()).packedValue)) {
                    BrushSource brush = gradientTextSpan.brush;
                    long size = ((SizeUtil) gradientTextSpan.size.getValue()).packedValue;
                    return brush.createShader(size);
                }
                // An unspecified or empty size yields null, so no shader is returned before a real
                // size is known.
                return null;
            }
            case 11: {
                SnapshotWriter snapshotWriter = (SnapshotWriter) this.payload;
                // The do-while repeats the whole pass while hasPending reports more work, so
                // notifications queued during a pass are delivered before run returns.
                do {
                    synchronized (snapshotWriter.lock) {
                        // notifying prevents re-entry. A nested call on the same thread can still
                        // take the lock, but it finds the flag set and skips the pass, leaving the
                        // outer loop to pick up the pending work.
                        if (!snapshotWriter.notifying) {
                            snapshotWriter.notifying = true;
                            try {
                                ObjectVector observers = snapshotWriter.observers;
                                Object[] content = observers.content;
                                int size = observers.size;
                                for (int index = 0; index < size; index++) {
                                    ObservedScopes entry = (ObservedScopes) content[index];
                                    SlotGroup slotGroup = entry.group;
                                    CompletionHandler completionHandler = entry.handler;
                                    Object[] slots = slotGroup.slots;
                                    long[] jArr = slotGroup.controls;
                                    // Each long in controls describes eight slots, one byte each;
                                    // the loop visits words 0 through length, which is
                                    // controls.length minus 2.
                                    int length = jArr.length - 2;
                                    if (length >= 0) {
                                        int i = 0;
                                        while (true) {
                                            long j2 = jArr[i];
                                            // Skip control words whose eight slots are all empty
                                            if ((~j2 << 7 & j2 & 0x8080808080808080L) != -9187201950435737472L) {
                                                // The shift term is 1 only when i equals length, so
                                                // the last word visits 7 slots and every earlier
                                                // word visits 8. Example: with 3 control words,
                                                // length is 1, so word 0 covers slots 0 to 7 and
                                                // word 1 covers slots 8 to 14.
                                                int i3 = 8 - (~(i - length) >>> 31);
                                                for (int i4 = 0; i4 < i3; i4++) {
                                                    // A byte below 128 has its high bit clear, which
                                                    // marks a slot in use, so only those slots go to the
                                                    // handler.
                                                    if ((j2 & 0xffL) < 128L) {
                                                        completionHandler.transform(slots[(i << 3) + i4]);
                                                    }
                                                    j2 >>= 8;
                                                }
                                                // Only the shortened last word ends the scan here.
                                                if (i3 != 8) {
                                                    break;
                                                }
                                            }
                                            if (i == length) {
                                                break;
                                            }
                                            i++;
                                        }
                                    }
                                    // Slots are cleared after the handler has seen them, so each
                                    // observer entry is delivered once per pass.
                                    slotGroup.clearSlots();
                                }
                            } finally {
                                // Reset in finally, so a handler that throws does not leave
                                // notifying stuck at true.
                                snapshotWriter.notifying = false;
                            }
                        }
                    }
                } while (snapshotWriter.hasPending());
                return UnitValue.INSTANCE;
            }
            case 12:
                return ((SocialApi) this.payload).getSession();
            case 13: {
                AppThemeKt appThemeKt = (AppThemeKt) this.payload;
                // Clears changeObservers, then invalidates layout and sends the closed and then
                // opened notices; case 18 does the same for Workspace.pendingTask.
                appThemeKt.changeObservers = null;
                LayoutUtils.invalidateLayout(appThemeKt);
                TaskRequestUtils.notifyClosed(appThemeKt);
                TaskRequestUtils.notifyOpened(appThemeKt);
                return Boolean.TRUE;
            }
            case 14: {
                PendingIntent actionIntent = ((RemoteAction) this.payload).getActionIntent();
                // From API 34 the intent is sent with ActivityOptions adjusted by OptionsHelper,
                // and a cancelled intent is only logged, as it is on older versions.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        actionIntent.send(ActivityOptionsApi34.configure(ActivityOptions.makeBasic()).toBundle());
                    } catch (PendingIntent.CanceledException e) {
                        Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                    }
                } else {
                    try {
                        actionIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                NodeBase node = (NodeBase) this.payload;
                // Invisible nodes get Placeholder.INSTANCE rather than a filter list.
                return node.isAttached ? LayoutUtils.createFilterList(node) : Placeholder.INSTANCE;
            }
            case 16: {
                ScreenModel screenModel = (ScreenModel) this.payload;
                // When the model is neither active nor in Touch mode, the delay is the same packed
                // constant that case 10 treats as unspecified.
                return (screenModel.active || (InteractionMode) screenModel.config.mode.getValue() == InteractionMode.Touch) ? new DelayDuration(SelectionMath.computePosition(screenModel.context, screenModel.config, screenModel.handler, ((PackedSize) screenModel.uiState.getValue()).packed)) : new DelayDuration(9205357640488583168L);
            }
            case 17:
                // Wraps the source's size in a new PackedInts on every call.
                return new PackedInts(((CoordinateSource) this.payload).getSize());
            case 18: {
                Workspace workspace = (Workspace) this.payload;
                workspace.pendingTask = null;
                LayoutUtils.invalidateLayout(workspace);
                TaskRequestUtils.notifyClosed(workspace);
                TaskRequestUtils.notifyOpened(workspace);
                return Boolean.TRUE;
            }
            case 19: {
                SwitchState switchState = (SwitchState) this.payload;
                // Passes the negation of enabled, so the flag handler receives the toggled value.
                switchState.flag.transform(!switchState.enabled);
                return UnitValue.INSTANCE;
            }
            case 20:
                try {
                    ((HttpURLConnection) this.payload).disconnect();
                } catch (Throwable unused) {
                }
                return UnitValue.INSTANCE;
            default:
                // Reached for every taskId outside 0 to 20.
                return ((ModelCatalogClient) this.payload).httpClient.authSession();
        }
    }

    public RequestHook(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }
}
