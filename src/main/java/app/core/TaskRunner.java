/*
 * Bundles about twenty small UI actions into one Supplier2, and run() picks one of them by the
 * integer tag. The four Object slots hold the references each action needs, and each branch casts
 * them to its own types. The constructors fill the slots in different orders, so which slot a
 * value lands in depends on the constructor used. Branches read and write shared MutableState and
 * flow values, launch coroutines on the given scopes, or call platform services. Every branch
 * returns UnitValue.INSTANCE.
 */
package app.core;

import kotlin.Pair;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Result.Failure;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

// Shared action callback; the tag picks which of the bundled actions runs.
public final class TaskRunner implements db1 {
    /**
     * Picks the branch in run(): 0 to 19 have their own cases, and any other value falls through
     * to the default invite-decline action.
     */
    public final int tag;
    /**
     * Captured references whose meaning depends on tag; a slot holding the wrong type fails with
     * ClassCastException only when run() executes.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Always builds tag 8, placing continuation, state, scope and controller in the slots that
     * case 8 casts.
     */
    public TaskRunner(Continuation continuation, CoroutineScope scope, MutableState state, SessionController controller) {
        this.tag = 8;
        this.first = continuation;
        this.third = scope;
        this.second = state;
        this.fourth = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0: {
                ChatThread thread = (ChatThread) this.first;
                ValueState sessionRef = (MutableState) this.second;
                ValueState titleRef = (MutableState) this.third;
                MutableState pendingState = (MutableState) this.fourth;
                // A null session skips the rename entirely, but pendingState is still cleared
                // below.
                ChatSession session = (ChatSession) sessionRef.getValue();
                updateBlock: {
                    if (session != null) {
                        String threadId = thread.id;
                        String titleValue = (String) titleRef.getValue();
                        // Throws NullPointerException if the title state holds null.
                        titleValue.getClass();
                        ChatDraftState draft;
                        // Locking the session keeps the closed/busy check, the read of state and
                        // the write of the updated value together against other code that locks
                        // the same session.
                        synchronized (session) {
                            ChatMessage current = (ChatMessage) session.state.getValue();
                            // Leaving the block skips both the state update and commitState, so a
                            // closed or busy session keeps its old title.
                            if (session.closed || current.isBusy()) {
                                break updateBlock;
                            }
                            // Trims, then caps at 120 characters; "  Notes  " becomes "Notes", and
                            // a blank input becomes "" and is turned into a null title on the next
                            // line.
                            String trimmed = EncodingUtil.truncate(EncodingUtil.trim(titleValue).toString(), 120);
                            String title = trimmed.length() == 0 ? null : trimmed;
                            Iterable threads = current.draft.threads;
                            ArrayList list = new ArrayList<>(CollectionUtils2.defaultCapacity(threads, 10));
                            // Rebuilds the thread list in its original order and replaces every
                            // entry whose id matches, not just the first one.
                            for (ChatThread item : (Iterable<ChatThread>) threads) {
                                if (item.id.equals(threadId)) {
                                    item = ChatThread.copy(item, null, null, title, false, null, 119);
                                }
                                list.add(item);
                            }
                            draft = ChatSession.truncateState(ChatDraftState.copy(current.draft, list, null, null, null, 14));
                            MutableStateFlow flow = session.state;
                            ChatMessage updated = ChatMessage.copy(current, draft, null, null, null, null, false, null, false, null, false, null,
                                    null, null, null, 32766);
                            flow.getClass();
                            flow.setValue(updated);
                        }
                        // Commits outside the lock, using the draft that was computed inside it.
                        session.commitState(draft, true);
                    }
                }
                // Runs on every path, including when the session is null, closed or busy.
                pendingState.setValue(null);
                return UnitValue.INSTANCE;
            }
            case 1: {
                Supplier2 supplier = (Supplier2) this.first;
                MutableState loading = (MutableState) this.second;
                ValueState sessionRef = (MutableState) this.third;
                MutableState activeRef = (MutableState) this.fourth;
                // Loading is cleared first; then an existing controller only marks the session
                // active, and the fallback supplier runs only when there is none.
                loading.setValue(Boolean.FALSE);
                if ((SessionController) sessionRef.getValue() != null) {
                    activeRef.setValue(Boolean.TRUE);
                } else {
                    supplier.run();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                CommandManager manager = (CommandManager) this.first;
                DeviceInfo device = (DeviceInfo) this.third;
                String s1 = (String) this.fourth;
                MutableState loading = (MutableState) this.second;
                // Updates the plan for this device with s1, then clears the loading flag once the
                // call returns.
                CommandManager.updatePlan(manager, device.id, s1, null, null, "torderel", null, null, null, null, 1004);
                loading.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            }
            case 3: {
                AttachmentList feedback = (AttachmentList) this.first;
                RecognizerState recognizer = (RecognizerState) this.second;
                Supplier2 startSupplier = (Supplier2) this.third;
                ImagePicker picker = (ImagePicker) this.fourth;
                Assertions.check(feedback);
                // The checks run in order: stop if already listening, start the recognizer if it
                // is not ready, run startSupplier only when it is ready and RECORD_AUDIO is
                // granted (0 is PERMISSION_GRANTED), and otherwise ask the picker to request that
                // permission.
                if (((DictationUiState) recognizer.dictation.state.getValue()).status == SpeechStatus.LISTENING) {
                    recognizer.stop();
                } else if (!recognizer.isReady()) {
                    recognizer.start();
                } else if (recognizer.context.checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
                    startSupplier.run();
                } else {
                    picker.requestPermission("android.permission.RECORD_AUDIO");
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                AttachmentList feedback = (AttachmentList) this.first;
                BotPersona persona = (BotPersona) this.fourth;
                MutableState busy = (MutableState) this.second;
                ValueState sessionRef = (MutableState) this.third;
                // The busy flag is cleared before the feedback, so it is reset even if that
                // throws.
                AppHelpers.setFlag(busy, false);
                Assertions.check(feedback);
                ChatSession session = (ChatSession) sessionRef.getValue();
                if (session != null) {
                    session.setBookmarked(persona == null);
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                ProviderItem provider = (ProviderItem) this.first;
                TileStore tileStore = (TileStore) this.fourth;
                MutableState loading = (MutableState) this.second;
                MutableState error = (MutableState) this.third;
                // The tile status is cleared only when a provider is present; loading and error
                // are reset to false in every case.
                if (provider != null) {
                    tileStore.clearStatus();
                }
                Boolean b = Boolean.FALSE;
                loading.setValue(b);
                error.setValue(b);
                return UnitValue.INSTANCE;
            }
            case 6: {
                SyncManager syncManager = (SyncManager) this.first;
                Transform transform = (Transform) this.second;
                Supplier2 supplier = (Supplier2) this.third;
                ChatSession session = (ChatSession) ((ValueState) this.fourth).getValue();
                // Clears the selected message first, then switches the router mode, then navigates
                // to the home route, then runs the supplier.
                if (session != null) {
                    session.selectMessage(null);
                }
                syncManager.router.navigate(CloudDirectMode.INSTANCE);
                transform.transform(new NavigationRoute("home", 6, null));
                supplier.run();
                return UnitValue.INSTANCE;
            }
            case 7: {
                Object continuation = this.first;
                ComputePod pod = (ComputePod) this.third;
                SessionController controller = (SessionController) this.fourth;
                MutableState busy = (MutableState) this.second;
                Assertions.verify(continuation);
                String podId = pod.podId;
                // Busy is cleared before RELEASE is dispatched for the pod's id.
                busy.setValue(null);
                controller.dispatchAction(podId, SessionAction.RELEASE);
                return UnitValue.INSTANCE;
            }
            case 8: {
                Continuation continuation = (Continuation) this.first;
                CoroutineScope scope = (CoroutineScope) this.third;
                MutableState busy = (MutableState) this.second;
                SessionController controller = (SessionController) this.fourth;
                Assertions.check(continuation);
                // Busy is set synchronously before the launch, and SessionStart receives the same
                // state and controller.
                busy.setValue(Boolean.TRUE);
                Coroutines.launch(scope, null, null, new SessionStart(controller, busy, null, 21), 3);
                return UnitValue.INSTANCE;
            }
            case 9: {
                CommandManager manager = (CommandManager) this.first;
                FieldDescriptor citation = (FieldDescriptor) this.second;
                String key = (String) this.third;
                String remoteId = ((RemoteTask) this.fourth).id;
                DownloadInProgress pending = DownloadInProgress.INSTANCE;
                citation.getClass();
                key.getClass();
                Set attachmentErrors = CommandManager.attachmentErrors;
                // sKey is built from key, remoteId and the citation id, and identifies one
                // download entry in the downloads map and in pendingUpdates.
                String sKey = AppHelpers.composeKey(key, remoteId, citation.id);
                // All four guards must hold: the manager is active, its scope is active, the
                // citation is enabled, and there is no state yet for key. Otherwise a LaunchTask2
                // with code 16 runs instead.
                if (manager.active && Assertions2.isActive(manager.scope) && citation.downloadable
                        && ((DesktopsState) manager.stateView.getValue()).stateOf(key) == null) {
                    RemoteTask task = ((DesktopsState) manager.stateView.getValue()).findTask(key, remoteId);
                    // A missing task launches code 19; a task that does not list this citation
                    // among its deliverables launches code 17.
                    if (task == null) {
                        Coroutines.launch(manager.scope, null, null, new LaunchTask2(2, null, 19), 3);
                    } else if (!task.deliverables.contains(citation)) {
                        Coroutines.launch(manager.scope, null, null, new LaunchTask2(2, null, 17), 3);
                    } else {
                        MutableStateFlow stateFlow = manager.state;
                        Object observed;
                        DesktopsState current;
                        DownloadPreparing requested;
                        DesktopsState next;
                        // Mark the download as requested unless it is already requested or pending
                        do {
                            Object read;
                            // Compare-and-set loop: it reads the state, builds the next value, and
                            // retries if another writer changed the flow in between, so concurrent
                            // requests for the same sKey never both add it.
                            observed = read = stateFlow.getValue();
                            current = (DesktopsState) read;
                            DownloadState decision = (DownloadState) current.downloads.get(sKey);
                            requested = DownloadPreparing.INSTANCE;
                            // An entry already marked requested or pending is left alone, and next
                            // is simply current.
                            if (!Equality.areEqual(decision, requested) && !Equality.areEqual(decision, pending)) {
                                Map downloads = current.downloads;
                                downloads.getClass();
                                Map map;
                                // An empty map becomes an immutable singleton map; otherwise the
                                // entries are copied into a LinkedHashMap that keeps their order,
                                // so the old state's map is never changed.
                                if (downloads.isEmpty()) {
                                    map = Collections.singletonMap(sKey, requested);
                                    map.getClass();
                                } else {
                                    AbstractMap map1 = new LinkedHashMap<>(downloads);
                                    map1.put(sKey, requested);
                                    map = map1;
                                }
                                next = DesktopsState.copy(current, null, 0, 0, false, null, null, 0L, null, null, null, map, 0, null,
                                        null, 30719);
                            } else {
                                next = current;
                            }
                        } while (!stateFlow.compareAndSet(observed, next));
                        // The check uses current, the snapshot that won the compare-and-set, so it
                        // tells whether this call added the request; if the entry was already
                        // requested or pending, code 18 is launched instead of a second fetch.
                        DownloadState decision = (DownloadState) current.downloads.get(sKey);
                        if (!Equality.areEqual(decision, requested) && !Equality.areEqual(decision, pending)) {
                            // The citation is recorded in pendingUpdates under sKey before the
                            // fetch starts.
                            manager.pendingUpdates.put(sKey, citation);
                            // The started flag and sKey are shared by FetchTask and the
                            // ActionDispatcher completion handler attached to its job.
                            AtomicBoolean started = new AtomicBoolean(false);
                            Coroutines.launch(manager.scope, null, null, new DeliverableFetch(started, manager, key, task, citation, sKey, null), 3)
                                    .invokeOnCompletion(new ActionDispatcher(started, manager, sKey));
                        } else {
                            Coroutines.launch(manager.scope, null, null, new LaunchTask2(2, null, 18), 3);
                        }
                    }
                } else {
                    Coroutines.launch(manager.scope, null, null, new LaunchTask2(2, null, 16), 3);
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                ApiClient api = (ApiClient) this.first;
                Supplier2 supplier = (Supplier2) this.fourth;
                MutableState shown = (MutableState) this.second;
                ValueState viewRef = (MutableState) this.third;
                // Dismissing a shown error takes priority; a view-level error triggers a retry;
                // only when neither is present does the supplier run.
                if (shown.getValue() != null) {
                    shown.setValue(null);
                } else if (((ViewState) viewRef.getValue()).error != null) {
                    api.retry();
                } else {
                    supplier.run();
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                Number number = (Number) this.first;
                StateHolder4 holder = (StateHolder4) this.second;
                Number number1 = (Number) this.third;
                Calculator calculator = (Calculator) this.fourth;
                // The job restarts only when either value differs by equals from the stored pair.
                // For example, with stored values 5 and 7, running with 5 and 7 does nothing,
                // while 5 and 8 creates a new ComputeJob, sets the state to true, and marks the
                // holder not ready and pending.
                if (!number.equals(holder.initial) || !number1.equals(holder.current)) {
                    holder.initial = number;
                    holder.current = number1;
                    holder.computation = new ComputeJob(calculator, holder.scope, number, number1, null);
                    holder.parent.running.setValue(Boolean.TRUE);
                    holder.finished = false;
                    holder.pending = true;
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                ClipText clip = (ClipText) this.first;
                String label = (String) this.third;
                ClipboardManager manager = (ClipboardManager) this.fourth;
                MutableState copied = (MutableState) this.second;
                UnitValue unit = UnitValue.INSTANCE;
                String b = clip.text;
                // Text is copied only when expiryMillis() is positive; otherwise nothing happens
                // and copied keeps its old value.
                if (clip.expiryMillis() <= 0) {
                    b = null;
                }
                if (b != null) {
                    ClipData data = ClipData.newPlainText(label, b);
                    ClipDescription description = data.getDescription();
                    PersistableBundle bundle = new PersistableBundle();
                    // The IS_SENSITIVE extra asks the system clipboard UI to hide the copied text
                    // in its preview.
                    bundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
                    description.setExtras(bundle);
                    Object outcome;
                    try {
                        // Any throwable from setPrimaryClip is caught, so copied becomes true on
                        // success and false on failure rather than crashing the click.
                        manager.setPrimaryClip(data);
                        outcome = unit;
                    } catch (Throwable e) {
                        outcome = new Failure(e);
                    }
                    copied.setValue(!(outcome instanceof Failure));
                }
                return unit;
            }
            case 13: {
                FriendsStore friends = (FriendsStore) this.first;
                ValueState nameRef = (MutableState) this.second;
                ValueState queryRef = (MutableState) this.third;
                MutableState pair = (MutableState) this.fourth;
                String name = (String) nameRef.getValue();
                String trimmedName = EncodingUtil.trim((String) queryRef.getValue()).toString();
                // The pair records the name and the trimmed query; both values are then read again
                // for the fetcher and checked for null.
                pair.setValue(new Pair(name, trimmedName));
                String currentName = (String) nameRef.getValue();
                String currentTrimmed = EncodingUtil.trim((String) queryRef.getValue()).toString();
                currentName.getClass();
                currentTrimmed.getClass();
                friends.update(new ContactSearchFetcher(currentName, currentTrimmed, null, friends));
                return UnitValue.INSTANCE;
            }
            case 14: {
                FriendsStore friends = (FriendsStore) this.first;
                Result2 result = (Result2) this.fourth;
                MutableState busy = (MutableState) this.second;
                ValueState queryRef = (MutableState) this.third;
                // Busy is cleared before the user id and query are null-checked and the refresh
                // request is built.
                busy.setValue(null);
                String userId = result.userId;
                String value = (String) queryRef.getValue();
                userId.getClass();
                value.getClass();
                friends.refresh(new RequestActionCoroutine(friends, userId, value, null, 2));
                return UnitValue.INSTANCE;
            }
            case 15: {
                Continuation continuation = (Continuation) this.first;
                Context context = (Context) this.third;
                ImagePicker picker = (ImagePicker) this.fourth;
                ValueState grantedRef = (MutableState) this.second;
                Assertions.check(continuation);
                int sdk = Build.VERSION.SDK_INT;
                // On API 33 and above, if neither the stored flag nor the system shows
                // POST_NOTIFICATIONS granted, the permission is requested and the method returns.
                // Otherwise it falls through to the app notification settings screen.
                if (sdk >= 33 && !((Boolean) grantedRef.getValue()).booleanValue()) {
                    context.getClass();
                    if (sdk >= 33 && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                        picker.requestPermission("android.permission.POST_NOTIFICATIONS");
                        return UnitValue.INSTANCE;
                    }
                }
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                intent.getClass();
                // startActivity runs only when some activity resolves the intent, which avoids
                // ActivityNotFoundException on devices without that settings screen.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                ChatSession session = (ChatSession) this.first;
                GatewayClient gateway = (GatewayClient) this.fourth;
                MutableState keyState = (MutableState) this.second;
                MutableState errorState = (MutableState) this.third;
                UnitValue unit = UnitValue.INSTANCE;
                Object outcome;
                try {
                    // With a session the value is saved as its API key; without one it becomes the
                    // gateway's search endpoint. In both cases keyState is then reloaded from the
                    // gateway's endpoint.
                    if (session != null) {
                        session.saveApiKey((String) keyState.getValue());
                    } else {
                        gateway.setSearchEndpoint((String) keyState.getValue());
                    }
                    keyState.setValue(gateway.getSearchEndpoint());
                    outcome = unit;
                } catch (Throwable e) {
                    outcome = new Failure(e);
                }
                // errorState ends true on any throwable from the save or reload and false on
                // success.
                errorState.setValue(outcome instanceof Failure);
                return unit;
            }
            case 17: {
                AccountInfo2 account = (AccountInfo2) this.first;
                MutableState emailState = (MutableState) this.second;
                MutableState loadingState = (MutableState) this.third;
                MutableState doneState = (MutableState) this.fourth;
                // Stores the account email, ends loading and marks the step done, in that order.
                emailState.setValue(account.email);
                loadingState.setValue(Boolean.FALSE);
                doneState.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            }
            case 18: {
                AccountInfo info = (AccountInfo) this.first;
                MutableState tokenState = (MutableState) this.second;
                MutableState loadingState = (MutableState) this.third;
                ContentHolder holder = (ContentHolder) this.fourth;
                tokenState.setValue(null);
                loadingState.setValue(info.deviceId);
                // The holder's count goes up by exactly one on each run, after the two states are
                // set.
                holder.setCount(holder.getCount() + 1);
                return UnitValue.INSTANCE;
            }
            case 19: {
                AuthSession session = (AuthSession) this.first;
                // Autofill is cancelled through the three callbacks before sign-in is requested.
                AppUtils2.cancelAutofill((SpeechCallbacks) this.second, (SpeechSession) this.third, (ErrorCallback) this.fourth);
                session.requestSignIn(null, null, new ActionMapper(6));
                return UnitValue.INSTANCE;
            }
            default: {
                ContentFunction function = (ContentFunction) this.first;
                TeamTaskItem task = (TeamTaskItem) this.fourth;
                MutableState reasonState = (MutableState) this.second;
                ValueState valueRef = (MutableState) this.third;
                // The response is always DECLINE; only the optional text depends on the task's
                // outcome.
                reasonState.setValue(Boolean.FALSE);
                InviteResponse response = InviteResponse.DECLINE;
                String text = null;
                AnswerRules outcome = task.outcome;
                String value;
                // When the outcome allows blanks, the raw value is kept, so "   " passes as
                // non-null text. Otherwise it is trimmed, so "  hi " becomes "hi" and "   "
                // becomes null; an empty value gives null in both paths.
                if (outcome != null && outcome.allowBlank) {
                    value = (String) valueRef.getValue();
                    if (value.length() != 0) {
                        text = value;
                    }
                } else {
                    value = EncodingUtil.trim((String) valueRef.getValue()).toString();
                    if (value.length() != 0) {
                        text = value;
                    }
                }
                function.invoke(task, response, text);
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Places o2 in third, o3 in fourth and the state in second, matching the casts of the tags
     * built this way.
     */
    public TaskRunner(Object o1, Object o2, Object o3, MutableState state, int i) {
        this.tag = i;
        this.first = o1;
        this.third = o2;
        this.fourth = o3;
        this.second = state;
    }

    /**
     * Places o2 in fourth and the two states in second and third.
     */
    public TaskRunner(Object o1, Object o2, MutableState state, MutableState state1, int i) {
        this.tag = i;
        this.first = o1;
        this.fourth = o2;
        this.second = state;
        this.third = state1;
    }

    /**
     * Fills the slots in argument order, one to four.
     */
    public TaskRunner(Object o1, Object o2, Object o3, Object o4, int i) {
        this.tag = i;
        this.first = o1;
        this.second = o2;
        this.third = o3;
        this.fourth = o4;
    }

    @Override
    public Object a() {
        return invoke();
    }
}
