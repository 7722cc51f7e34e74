/*
 * Packs many small callbacks into one Transform: kind picks the case, first and second hold the
 * values the callback captured, and the argument is what it receives. Some cases build JSON (chat
 * content parts, gateway acknowledgements and errors, an answer request), some update state or
 * launch coroutines (push registration, conversation sync, decision submission), some register a
 * listener or entry and return an Invocation built from the same pair, and some run on completion
 * with a Throwable cause and undo a registration. Each case assumes its captured values and
 * argument have the types it casts them to.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

import com.torderel.app.R;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlinx.serialization.json.JsonObject;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public class ActionHandler2 implements Transform, ob1, CompletionHandler {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Shortcut for kind 26 that stores the list in second and the map in first, the slots case 26
     * reads them from.
     */
    public ActionHandler2(ArrayList list, LinkedHashMap map) {
        this.kind = 26;
        this.second = list;
        this.first = map;
    }

    /**
     * The types of first and second must match what the chosen case casts them to; a mismatch
     * surfaces only as a ClassCastException when transform runs.
     */
    public ActionHandler2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object transform(Object obj) {
        switch (kind) {
            // Fills the collector's content list with message parts: one text part when the text
            // is non-empty, then one image_url part per attachment in attachment order; for
            // example empty text with two images yields two parts.
            case 0:
                String text = (String) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                StreamCollector streamCollector = (StreamCollector) obj;
                streamCollector.getClass();
                ArrayList parts = streamCollector.content;
                if (!text.isEmpty()) {
                    JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
                    AppHelpers.putString(jsonObjectBuilder, "type", "text");
                    AppHelpers.putString(jsonObjectBuilder, "text", text);
                    parts.add(jsonObjectBuilder.build());
                }
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Object obj2 = arrayList.get(i);
                    i++;
                    String str = ((AiAttachment) obj2).dataUrl;
                    // Each attachment needs a data URL that StringUtils.startsWithIgnoreCase
                    // matches against data:image/; at the first one that doesn't, Require.fail is
                    // called and parts added before it stay in the list.
                    if (str == null) {
                        Require.fail("Required value was null.");
                        return null;
                    } else if (!StringUtils.startsWithIgnoreCase(str, "data:image/", true)) {
                        Require.fail("Failed requirement.");
                        return null;
                    } else {
                        JsonObjectBuilder jsonObjectBuilder2 = new JsonObjectBuilder();
                        AppHelpers.putString(jsonObjectBuilder2, "type", "image_url");
                        // The image_url field is a nested object built by MutationStep around the
                        // data URL.
                        AppHelpers.putNested(jsonObjectBuilder2, "image_url", new MutationStep(str, 0));
                        parts.add(jsonObjectBuilder2.build());
                    }
                }
                return UnitValue.INSTANCE;
            case 1:
                CommandManager commandManager = (CommandManager) this.first;
                SameAccountHost host = (SameAccountHost) this.second;
                ChatScope chatScope = (ChatScope) obj;
                chatScope.getClass();
                // Stores the host's deviceId as the home token, or null when there is no host,
                // before handing the scope and manager to Handler4.
                commandManager.setToken("home", host != null ? host.deviceId : null);
                return new Handler4(chatScope, commandManager, 0);
            case 2:
                Supplier2 supplier2 = (Supplier2) this.first;
                RecognizerState recognizerState = (RecognizerState) this.second;
                // A granted result runs the supplier; a refusal stops the recognizer and publishes
                // a PERMISSION_DENIED dictation state.
                if (((Boolean) obj).booleanValue()) {
                    supplier2.run();
                } else {
                    recognizerState.stop();
                    recognizerState.uiState.setValue(new DictationUiState(SpeechStatus.PERMISSION_DENIED, 2));
                }
                return UnitValue.INSTANCE;
            case 3:
                TileStore tileStore = (TileStore) this.first;
                ContentResolver contentResolver = (ContentResolver) this.second;
                Uri uri = (Uri) obj;
                // A null uri leaves everything unchanged.
                if (uri != null) {
                    TaskDispatcher2 taskDispatcher2 = new TaskDispatcher2(6, contentResolver, uri);
                    tileStore.getClass();
                    AvatarState avatarState = (AvatarState) tileStore.stateFlow.getValue();
                    // A load starts only from a valid state with no request in flight and no
                    // result yet, so a second uri arriving during or after a load is dropped.
                    if (avatarState.isValid() && avatarState.request == null && avatarState.result == null) {
                        tileStore.load(GenerationMode.PHOTO, new ActionContinuation(avatarState, taskDispatcher2, null, 1));
                    }
                }
                return UnitValue.INSTANCE;
            case 4:
                SyncManager syncManager = (SyncManager) this.first;
                SocialApi socialApi = (SocialApi) this.second;
                String str2 = (String) obj;
                // Registers the received string through DevicePushRegistrar in a coroutine on the
                // sync manager's scope and dispatcher; the call returns before registration
                // finishes.
                Coroutines.launch(syncManager.coroutineScope, syncManager.dispatcher, null, new DevicePushRegistrar(socialApi, str2, null, 0), 2);
                return UnitValue.INSTANCE;
            case 5:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.first;
                SyncManager syncManager2 = (SyncManager) this.second;
                ((Continuation0) obj).getClass();
                SyncLifecycleObserver observer = new SyncLifecycleObserver(0, syncManager2);
                // The observer is added to the owner's lifecycle here, and the returned Invocation
                // carries the owner and observer.
                lifecycleOwner.getLifecycle().addObserver(observer);
                return new Invocation(3, lifecycleOwner, observer);
            case 6:
                CommandManager commandManager2 = (CommandManager) this.first;
                SyncManager syncManager3 = (SyncManager) this.second;
                ChatScope chatScope2 = (ChatScope) obj;
                chatScope2.getClass();
                // Marks the manager active, then retries the auth operation when the current uri
                // version differs from the saved one or the session has expired.
                commandManager2.updateActiveCount(true);
                AuthSession authSession = syncManager3.authSession;
                if (authSession.uriVersion != authSession.savedUriVersion || authSession.isExpired()) {
                    authSession.retryOperation();
                }
                return new Handler4(chatScope2, commandManager2, 1);
            case 7:
                Transform transform = (Transform) this.first;
                Supplier2 supplier22 = (Supplier2) this.second;
                String str3 = (String) obj;
                str3.getClass();
                // The device event goes out through the transform before the supplier runs.
                transform.transform(new Event("device", 4, str3));
                supplier22.run();
                return UnitValue.INSTANCE;
            case 8: {
                StateList stateList = (StateList) this.first;
                String[] keyParts = new String[3];
                keyParts[0] = "conversation";
                Event event = (Event) this.second;
                String conversationId = (String) obj;
                conversationId.getClass();
                // Overwrites the last entry of the list with a key made of conversation, the event
                // name and the id; for example name open and id c1 give those three parts joined
                // with the separator shown. An empty list gives index -1.
                int lastIndex = stateList.size() - 1;
                // The chained assignment stores the name in the key and keeps it for the null
                // check that follows.
                String eventName = keyParts[1] = event.name;
                keyParts[2] = conversationId;
                eventName.getClass();
                stateList.set(lastIndex, CollectionUtils.joinToString(Equality.listOf(keyParts), "\u001f", null, null, null, 62));
                return UnitValue.INSTANCE;
            }
            case 9:
                ContentObserverHandler contentObserverHandler = (ContentObserverHandler) this.first;
                PasswordObserver passwordObserver = (PasswordObserver) this.second;
                Continuation0 continuation0 = (Continuation0) obj;
                // Observes the show_password system setting, without descendants, and returns an
                // Invocation holding the handler and observer.
                Uri uriFor = Settings.System.getUriFor("show_password");
                contentObserverHandler.resolver.registerContentObserver(uriFor, false, passwordObserver);
                return new Invocation(4, contentObserverHandler, passwordObserver);
            case 10:
                AndroidPath androidPath = (AndroidPath) this.first;
                LayoutScope layoutScope = (LayoutScope) this.second;
                ContentDrawingScope drawScope = (ContentDrawingScope) obj;
                // Draws the content first so the path is painted over it.
                drawScope.drawContent();
                DrawHelpers.drawPathDefaults(drawScope, androidPath, layoutScope, 0.0f, null, 60);
                return UnitValue.INSTANCE;
            case 11:
                SnapshotAdapter snapshotAdapter = (SnapshotAdapter) this.first;
                LayoutScope layoutScope2 = (LayoutScope) this.second;
                ContentDrawingScope drawScope2 = (ContentDrawingScope) obj;
                // Same as the previous case, but the path comes from the snapshot adapter's
                // source.
                drawScope2.drawContent();
                DrawHelpers.drawPathDefaults(drawScope2, snapshotAdapter.source, layoutScope2, 0.0f, null, 60);
                return UnitValue.INSTANCE;
            case 12: {
                PendingCollector pendingCollector = (PendingCollector) this.first;
                Subscription subscription = (Subscription) this.second;
                Throwable cause = (Throwable) obj;
                // Unsubscribes whether or not a cause is given.
                pendingCollector.pending.unsubscribe(subscription);
                return UnitValue.INSTANCE;
            }
            case 13:
                SnapshotApplier snapshotApplier = (SnapshotApplier) this.first;
                Context context = (Context) this.second;
                ((Map) obj).getClass();
                // The map argument is only null-checked; the stored snapshot, when present, is
                // reapplied with a notifier from the context.
                StoredSnapshot snapshot = ((BoxState) snapshotApplier.store.stateFlow.getValue()).snapshot;
                if (snapshot != null) {
                    snapshotApplier.apply(snapshot, Notifier.from(context), true);
                }
                return UnitValue.INSTANCE;
            case 14:
                LogBuffer logBuffer = (LogBuffer) this.first;
                MutableState mutableState = (MutableState) this.second;
                SendPlan payload = (SendPlan) obj;
                payload.getClass();
                // The state is cleared first, whether or not a sync is then started.
                mutableState.setValue(null);
                CoroutineScope coroutineScope = logBuffer.scope;
                ChatSync chatSync = logBuffer.session;
                if (chatSync != null) {
                    StateHolder2 stateHolder2 = logBuffer.getHost();
                    // A sync starts only when a session and source exist, the buffer is active, no
                    // refresh job is held, no message is sending, the source's enabled flag is set
                    // and the scope is ready.
                    if (stateHolder2 != null && logBuffer.active && logBuffer.refreshJob == null && !((ChatUiState) logBuffer.stateFlow.getValue()).sending && ((Boolean) ((FlagSource) stateHolder2.enabled).get()).booleanValue() && Assertions2.isReady(coroutineScope)) {
                        String str4 = chatSync.session.channelId;
                        long j = logBuffer.epoch;
                        String str5 = (String) ((ValueSource) stateHolder2.token).get();
                        MutableStateFlow mutableStateFlow = logBuffer.stateFlow;
                        Object value;
                        // Retries the copy until compareAndSet wins, so a concurrent update to the
                        // UI state isn't lost; the copy takes its name from the first bot in the
                        // payload.
                        while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ChatUiState.copy((ChatUiState) value, null, null, false, null, false, null, null, ((BotPersona) CollectionUtils.first(payload.bots)).name, null, 255))) {
                        }
                        // Launched lazily and stored in refreshJob before start, so the field is
                        // set before the job can run and the refreshJob == null gate above already
                        // blocks a second sync.
                        Job refreshJob = Coroutines.launch(coroutineScope, null, CoroutineStart.LAZY, new ConversationSyncJob(payload, str5, logBuffer, stateHolder2, j, chatSync, str4, null), 1);
                        logBuffer.refreshJob = refreshJob;
                        refreshJob.start();
                    }
                }
                return UnitValue.INSTANCE;
            case 15:
                DetailState detailState = (DetailState) this.first;
                Transform transform2 = (Transform) this.second;
                LazyListScope lazyListScope = (LazyListScope) obj;
                lazyListScope.getClass();
                List list = detailState.a;
                // Registers one lazy item per entry of the detail list, with key and content-type
                // mappers over the same list and an ItemRenderer that gets the transform.
                lazyListScope.items(list.size(), new ConnectionTask(7, new ValueMapper(9), list), new Mapper(2, list), new ComposableBlock(802480018, new ItemRenderer(list, transform2, 1), true));
                return UnitValue.INSTANCE;
            case 16:
                CommandManager commandManager3 = (CommandManager) this.first;
                RoomRequest roomRequest = (RoomRequest) this.second;
                String str6 = (String) obj;
                str6.getClass();
                String str7 = roomRequest.threadId;
                String str8 = roomRequest.turnId;
                String str9 = roomRequest.digest;
                // A missing digest is sent as an empty string; the plan update is tagged forge and
                // carries the received string.
                if (str9 == null) {
                    str9 = "";
                }
                CommandManager.updatePlan(commandManager3, str7, str8, str9, null, "forge", str6, null, null, null, 968);
                return UnitValue.INSTANCE;
            case 17:
                Context context2 = (Context) this.first;
                ApprovalRule approvalRule = (ApprovalRule) this.second;
                PropertyOwner propertyOwner = (PropertyOwner) obj;
                propertyOwner.getClass();
                // Formats the remove-attachment string with the rule id and writes it to the
                // property owner.
                String string = context2.getString(R.string.ai_remove_attachment, approvalRule.id);
                string.getClass();
                FieldWriter.write(propertyOwner, string);
                return UnitValue.INSTANCE;
            case 18:
                try {
                    Context context3 = (Context) this.first;
                    Uri uri2 = (Uri) this.second;
                    byte[] bArr = (byte[]) obj;
                    OutputStream openOutputStream = context3.getContentResolver().openOutputStream(uri2);
                    // The stream must be non-null; getClass throws NullPointerException otherwise.
                    openOutputStream.getClass();
                    try {
                        openOutputStream.write(bArr);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            JsonFieldReader.closeFinally(openOutputStream, th);
                        }
                    }
                    openOutputStream.close();
                    return UnitValue.INSTANCE;
                } catch (Throwable error) {
                    throw sneakyThrow(error);
                }
            case 19:
                RemoteDecision remoteDecision = (RemoteDecision) this.first;
                Map map = (Map) this.second;
                String str10 = (String) obj;
                str10.getClass();
                remoteDecision.getClass();
                List list2 = remoteDecision.questions;
                // Validates the answer map against a question decision and, if every check passes,
                // builds an ANSWER_QUESTION request; each failed check reports its AttachmentError
                // in this order: wrong kind, skippable or not acceptable, gate mismatch, key
                // mismatch, blank answer, over-long answer, non-printable answer.
                if (remoteDecision.kind != DecisionKind.QUESTION) {
                    ErrorReporter.report(AttachmentError.WRONG_KIND);
                    throw null;
                } else if (remoteDecision.isSkippable() || !remoteDecision.canAccept) {
                    ErrorReporter.report(AttachmentError.DESKTOP_ONLY);
                    throw null;
                } else {
                    if (remoteDecision.isGateDecision()) {
                        // A gate decision must have exactly one question, and the single answer
                        // must be one of its options.
                        if (list2.size() != 1) {
                            ErrorReporter.report(AttachmentError.INCOMPLETE_ANSWERS);
                            throw null;
                        }
                        List options = ((Question) CollectionUtils.firstOrNull(list2)).options;
                        Iterable answers = (Iterable) map.values();
                        answers.getClass();
                        // The single answer, or null when there is none or more than one.
                        Object singleAnswer;
                        // Both branches give the only answer when there is exactly one and null
                        // otherwise; for example one answer yes gives yes, while two answers give
                        // null, which then fails the options check unless the options contain
                        // null.
                        if (answers instanceof List) {
                            List answerList = (List) answers;
                            if (answerList.size() == 1) {
                                singleAnswer = answerList.get(0);
                            } else {
                                singleAnswer = null;
                            }
                        } else {
                            Iterator answerIterator = answers.iterator();
                            if (answerIterator.hasNext()) {
                                singleAnswer = answerIterator.next();
                                if (answerIterator.hasNext()) {
                                    singleAnswer = null;
                                }
                            } else {
                                singleAnswer = null;
                            }
                        }
                        if (!CollectionUtils.contains(options, singleAnswer)) {
                            ErrorReporter.report(AttachmentError.INCOMPLETE_ANSWERS);
                            throw null;
                        }
                    }
                    ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list2, 10));
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(((Question) it.next()).id);
                    }
                    Set set = CollectionUtils.toSet(arrayList2);
                    // The answer keys must equal the set of question ids exactly; for ids q1 and
                    // q2, a map with only q1, or with q1, q2 and q3, fails.
                    if (set.isEmpty() || !Equality.isEqualSet(map.keySet(), set)) {
                        ErrorReporter.report(AttachmentError.INCOMPLETE_ANSWERS);
                        throw null;
                    }
                    Iterable<String> values = map.values();
                    // The emptiness test only skips a loop that would not run anyway; every answer
                    // must be non-blank.
                    if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                        for (String str11 : values) {
                            if (EncodingUtil.isBlank(str11)) {
                                ErrorReporter.report(AttachmentError.INCOMPLETE_ANSWERS);
                                throw null;
                            }
                        }
                    }
                    Iterable<String> values2 = map.values();
                    if (!(values2 instanceof Collection) || !((Collection) values2).isEmpty()) {
                        for (String str12 : values2) {
                            // The limit is 4000 as measured by ErrorReporter.utf8Length.
                            if (ErrorReporter.utf8Length(str12) > 4000) {
                                ErrorReporter.report(AttachmentError.ANSWER_TOO_LONG);
                                throw null;
                            }
                        }
                    }
                    Iterable<String> values3 = map.values();
                    if (!(values3 instanceof Collection) || !((Collection) values3).isEmpty()) {
                        for (String str13 : values3) {
                            if (!ErrorReporter.isPrintable(str13)) {
                                ErrorReporter.report(AttachmentError.CONTROL_CHARACTER);
                                throw null;
                            }
                        }
                    }
                    CommandAction commandAction = CommandAction.ANSWER_QUESTION;
                    String str14 = remoteDecision.threadId;
                    String str15 = remoteDecision.turnId;
                    String str16 = remoteDecision.digest;
                    Map buildDecisionMap = TaskRequestUtils.buildDecisionMap(remoteDecision);
                    // The TreeMap sorts answers by question id so the JSON object is always in key
                    // order; for example b to x and a to y become a then b, each value quoted as a
                    // JSON string.
                    TreeMap treeMap = new TreeMap(map);
                    LinkedHashMap linkedHashMap = new LinkedHashMap(MapFactory.mapCapacity(treeMap.size()));
                    Iterator it2 = treeMap.entrySet().iterator();
                    while (it2.hasNext()) {
                        Map.Entry entry = (Map.Entry) it2.next();
                        linkedHashMap.put(entry.getKey(), JsonElements.quote((String) entry.getValue()));
                    }
                    JsonObject cVar = new JsonObject(linkedHashMap);
                    // With no base fields the result is a one-entry answers map; otherwise the
                    // base map is copied and answers added, replacing any answers entry it already
                    // had.
                    if (buildDecisionMap.isEmpty()) {
                        buildDecisionMap = Collections.singletonMap("answers", cVar);
                        buildDecisionMap.getClass();
                    } else {
                        LinkedHashMap linkedHashMap2 = new LinkedHashMap(buildDecisionMap);
                        linkedHashMap2.put("answers", cVar);
                        buildDecisionMap = linkedHashMap2;
                    }
                    // The received string goes to buildRequest as the second argument, ahead of
                    // the thread, turn and digest.
                    return CommandSnapshot.buildRequest(commandAction, str10, str14, str15, str16, buildDecisionMap);
                }
            case 20:
                DragState dragState = (DragState) this.first;
                TurnScope turnScope = (TurnScope) this.second;
                long j4 = ((PackedOffset) obj).packed;
                // The drag delta is negated when the turn scope reverses direction.
                long computeDelta = DelayDuration.computeDelta(turnScope.closed ? -1.0f : 1.0f, j4);
                Orientation orientation = turnScope.channel;
                ScrollConfig scrollConfig = ScrollDefaults.CONFIG;
                // Takes the axis component of the packed delta: the low 32 bits for vertical and
                // the high 32 bits otherwise, reinterpreted as a float.
                float intBitsToFloat = Float.intBitsToFloat((int) (orientation == Orientation.Vertical ? computeDelta & 4294967295L : computeDelta >> 32));
                Track track = dragState.track;
                TrackState trackState = track.state;
                // The delta becomes a track fraction, which sets the position while the velocity
                // is reset to zero.
                float fraction = track.fraction(intBitsToFloat);
                Track track2 = trackState.track;
                track2.position.update(fraction);
                track2.velocity.update(0.0f);
                return UnitValue.INSTANCE;
            case 21: {
                Collection eventFlowHolder = (Collection) this.first;
                Holder3 holder3 = (Holder3) this.second;
                Throwable cause = (Throwable) obj;
                // Removes the holder on completion, ignoring the cause.
                eventFlowHolder.remove(holder3);
                return UnitValue.INSTANCE;
            }
            case 22:
                String str17 = (String) this.first;
                WebSocketConnection webSocketConnection = (WebSocketConnection) this.second;
                JsonObjectBuilder jsonObjectBuilder3 = (JsonObjectBuilder) obj;
                jsonObjectBuilder3.getClass();
                // Builds an acknowledgement with the received string and the connection's node id.
                AppHelpers.putString(jsonObjectBuilder3, "received", str17);
                AppHelpers.putString(jsonObjectBuilder3, "node_id", webSocketConnection.node.id);
                return UnitValue.INSTANCE;
            case 23:
                ErrorCode errorCode = (ErrorCode) this.first;
                WebSocketConnection webSocketConnection2 = (WebSocketConnection) this.second;
                JsonObjectBuilder jsonObjectBuilder4 = (JsonObjectBuilder) obj;
                jsonObjectBuilder4.getClass();
                AppHelpers.putString(jsonObjectBuilder4, "code", errorCode.code);
                // The message is the expired text for TIMEOUT and the invalid text for every other
                // code; retryable is always false.
                AppHelpers.putString(jsonObjectBuilder4, "message", (String) webSocketConnection2.tokenStore.getString(errorCode == ErrorCode.TIMEOUT ? R.string.gateway_share_expired : R.string.gateway_share_invalid));
                AppHelpers.putBoolean(jsonObjectBuilder4, "retryable", Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 24: {
                Set set2 = (Set) this.first;
                Job completer = (Job) this.second;
                Throwable cause = (Throwable) obj;
                // Removes the completer while holding the set's own monitor.
                synchronized (set2) {
                    set2.remove(completer);
                }
                return UnitValue.INSTANCE;
            }
            case 25:
                ChatSessionManager chatSessionManager = (ChatSessionManager) this.first;
                ApprovalItem approvalItem = (ApprovalItem) this.second;
                ApprovalDecision approvalDecision = (ApprovalDecision) obj;
                approvalDecision.getClass();
                String str18 = approvalItem.id;
                Set seenIds = chatSessionManager.seenIds;
                str18.getClass();
                // seenIds.add returns false for an id already present, so only the first decision
                // per approval id is submitted, and only while connected.
                if (chatSessionManager.isConnected() && seenIds.add(str18)) {
                    SessionApi sessionApi = chatSessionManager.api;
                    if (sessionApi == null) {
                        // Without an api the id is removed again so a later decision for it isn't
                        // blocked.
                        seenIds.remove(str18);
                    } else {
                        // The job captures the connect epoch and attach sequence at submission
                        // time.
                        chatSessionManager.launchTracked(chatSessionManager.pendingJobs, new DecisionSubmitJob(sessionApi, str18, approvalDecision, chatSessionManager.connectEpoch, chatSessionManager, chatSessionManager.attachSeq, null));
                    }
                }
                return UnitValue.INSTANCE;
            case 26:
                ArrayList arrayList3 = (ArrayList) this.second;
                LinkedHashMap linkedHashMap3 = (LinkedHashMap) this.first;
                JsonObjectBuilder jsonObjectBuilder5 = (JsonObjectBuilder) obj;
                jsonObjectBuilder5.getClass();
                Iterator it3 = arrayList3.iterator();
                while (it3.hasNext()) {
                    JsonObject cVar2 = (JsonObject) it3.next();
                    // Each key is author, a slash and seq, for example bot/7, and its value is
                    // looked up in the map under that key.
                    String str19 = JsonFieldReader.readString("author", cVar2) + '/' + JsonFieldReader.readLong("seq", cVar2);
                    String str20 = (String) MapFactory.get(str19, linkedHashMap3);
                    AppHelpers.putString(jsonObjectBuilder5, str19, str20);
                }
                return UnitValue.INSTANCE;
            case 27: {
                MainThreadDispatcher mainThreadDispatcher = (MainThreadDispatcher) this.first;
                PendingRunnable pendingRunnable = (PendingRunnable) this.second;
                Throwable cause = (Throwable) obj;
                // Removes the runnable from the main handler's queue on completion, whatever the
                // cause; one that already ran is unaffected.
                mainThreadDispatcher.handler.removeCallbacks(pendingRunnable);
                return UnitValue.INSTANCE;
            }
            case 28: {
                ListenerHolder listenerHolder = (ListenerHolder) this.first;
                HeldListener heldListener = (HeldListener) this.second;
                Continuation0 scope = (Continuation0) obj;
                // Adds the listener and sets attached to true, then returns an Invocation with the
                // holder and listener.
                listenerHolder.listeners.add(heldListener);
                listenerHolder.attached.setValue(Boolean.TRUE);
                return new Invocation(7, listenerHolder, heldListener);
            }
            default:
                Tracker tracker = (Tracker) this.first;
                Object obj3 = this.second;
                Continuation0 continuation02 = (Continuation0) obj;
                // Adds the captured object to the tracker's entries and returns an Invocation with
                // both.
                tracker.entries.add(obj3);
                return new Invocation(8, tracker, obj3);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at runtime, so
        // the original throwable is thrown as-is; the RuntimeException return type only lets
        // callers write throw sneakyThrow(error).
        throw (T) thrown;
    }

    // The screens also take these as one-argument functions (ob1): 3 the avatar picker's result, 8 the
    // new task screen's update (RouteContent), 9 the secure field's show-password observer, 25 a
    // gateway approval's decision.
    @Override
    public Object h(Object argument) {
        return transform(argument);
    }

    @Override
    public Object invoke(Object argument) {
        return transform(argument);
    }
}
