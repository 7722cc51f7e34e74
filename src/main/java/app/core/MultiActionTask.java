/*
 * Runs one of eleven UI actions when get is called, chosen by kind, and returns UnitValue.INSTANCE
 * except for an unmatched menu ordinal. The owner, stateA, stateB, stateC and extra fields are
 * untyped slots whose meaning changes with the kind. Each branch casts them back, so a constructor
 * must place every value exactly where its branch reads it. The actions are starting speech
 * recognition, driving avatar and provisioning jobs, submitting device decisions, resolving
 * approvals, switching filters, signing in and handling menu items; several of them reset
 * MutableState flags.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.speech.SpeechRecognizer;

import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Result.Failure;
import kotlinx.coroutines.CoroutineScope;

public final class MultiActionTask implements db1 {
    /**
     * Fixed at construction; 0 to 9 select a branch, and every other value runs the menu-action
     * branch.
     */
    public final int kind;
    public final Object owner;
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;
    public final Object extra;

    /**
     * Always builds kind 4: the pending state goes in stateA, the device and entry ids in stateB
     * and stateC, and the value in extra.
     */
    public MultiActionTask(CommandManager commandManager, String deviceId, String entryId, String value, MutableState pendingState) {
        this.kind = 4;
        this.owner = commandManager;
        this.stateB = deviceId;
        this.stateC = entryId;
        this.extra = value;
        this.stateA = pendingState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        String key = null;
        Object result = null;
        switch (i) {
            case 0: {
                RecognizerState recognizerState = (RecognizerState) this.owner;
                Context context = recognizerState.context;
                MutableStateFlow stateFlow = recognizerState.uiState;
                MutableState longFormState = (MutableState) this.stateA;
                ValueState baseTextState = (MutableState) this.stateB;
                ValueState languageState = (MutableState) this.stateC;
                MutableState resultState = (MutableState) this.extra;
                UnitValue unitValue = UnitValue.INSTANCE;
                // Long-form dictation allows 16000 characters and otherwise 4096; the limit is
                // stored only once the availability and permission checks pass.
                int maxLength = ((Boolean) longFormState.getValue()).booleanValue() ? 16000 : 4096;
                String baseText = (String) baseTextState.getValue();
                String language = (String) languageState.getValue();
                StateUpdate callback = new StateUpdate(resultState, 2);
                // getClass throws NullPointerException for a null text or language before any
                // recognizer state changes.
                baseText.getClass();
                language.getClass();
                // Checked in order: availability first, then microphone permission, where any
                // result other than 0 (PERMISSION_GRANTED) counts as denied.
                if (!recognizerState.isAvailable()) {
                    recognizerState.markUnavailable();
                } else if (context.checkSelfPermission("android.permission.RECORD_AUDIO") != 0) {
                    recognizerState.release();
                    stateFlow.setValue(new DictationUiState(SpeechStatus.PERMISSION_DENIED, 2));
                } else {
                    // Any earlier recognizer is released before the new base text, limit and
                    // callback are stored.
                    recognizerState.release();
                    recognizerState.baseText = baseText;
                    recognizerState.maxLength = maxLength;
                    recognizerState.onResult = callback;
                    // LISTENING is published before the recognizer exists, so a later failure has
                    // to override it: a failed creation calls markUnavailable and a failed start
                    // publishes UNAVAILABLE.
                    stateFlow.setValue(new DictationUiState(SpeechStatus.LISTENING, ""));
                    Object created;
                    try {
                        created = SpeechRecognizer.createSpeechRecognizer(context);
                    } catch (Throwable error) {
                        created = new Failure(error);
                    }
                    // A throw during creation becomes null here, so throwing and returning null
                    // both lead to markUnavailable.
                    SpeechRecognizer speechRecognizer = (SpeechRecognizer) (created instanceof Failure ? null : created);
                    if (speechRecognizer == null) {
                        recognizerState.markUnavailable();
                    } else {
                        recognizerState.recognizer = speechRecognizer;
                        speechRecognizer.setRecognitionListener(new RecognitionListenerImpl(recognizerState));
                        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                        // Asks for a free-form model with partial results and one result; the
                        // language extras are added only for a non-blank language, so otherwise no
                        // language extra is sent.
                        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
                        intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
                        if (!EncodingUtil.isBlank(language)) {
                            intent.putExtra("android.speech.extra.LANGUAGE", language);
                            intent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", language);
                        }
                        Object started;
                        try {
                            speechRecognizer.startListening(intent);
                            started = unitValue;
                        } catch (Throwable error) {
                            started = new Failure(error);
                        }
                        // A failed start releases the recognizer and reports UNAVAILABLE; a
                        // successful start changes no further state here.
                        if (started instanceof Failure) {
                            recognizerState.release();
                            stateFlow.setValue(new DictationUiState(SpeechStatus.UNAVAILABLE, 2));
                        }
                    }
                }
                return unitValue;
            }
            case 1: {
                ProviderItem chatItem = (ProviderItem) this.owner;
                TileStore tileStore = (TileStore) this.stateC;
                String itemKey = (String) this.extra;
                MutableState resetRequested = (MutableState) this.stateA;
                MutableState clearRequested = (MutableState) this.stateB;
                // At most one request is acted on per call, in priority order: generate for a
                // non-null item, then a reset, then a clear.
                if (chatItem != null) {
                    tileStore.getClass();
                    AvatarState avatarState = (AvatarState) tileStore.stateFlow.getValue();
                    // Generates only when the store is ready, still targets this same item
                    // instance and has no pending job; otherwise the request is dropped.
                    if (avatarState.isReady() && avatarState.target == chatItem && avatarState.pendingJob == null) {
                        tileStore.load(GenerationMode.GENERATE, new AvatarGenerate(avatarState, chatItem, tileStore));
                    }
                } else if (((Boolean) resetRequested.getValue()).booleanValue() && itemKey != null) {
                    tileStore.getClass();
                    AvatarState avatarState = (AvatarState) tileStore.stateFlow.getValue();
                    if (avatarState.isReady() && Equality.areEqual(avatarState.key, itemKey) && avatarState.pendingJob == null) {
                        tileStore.load(GenerationMode.RESET, new AvatarReset(tileStore, avatarState, itemKey, null));
                    }
                } else if (((Boolean) clearRequested.getValue()).booleanValue()) {
                    tileStore.clearStatus();
                }
                // Both flags are cleared whether or not an action ran, so a request that fails its
                // checks is not repeated on the next call.
                Boolean bool = Boolean.FALSE;
                resetRequested.setValue(bool);
                clearRequested.setValue(bool);
                return UnitValue.INSTANCE;
            }
            case 2: {
                String selectedName = (String) this.owner;
                LogBuffer logBuffer = (LogBuffer) this.stateA;
                Supplier2 onCleared = (Supplier2) this.stateB;
                Supplier2 fallback = (Supplier2) this.stateC;
                CoroutineScope viewModelOwner = (CoroutineScope) this.extra;
                // A null selection retries the log buffer, calls onCleared when present, and
                // launches LaunchTask3 only when no fallback is supplied.
                if (selectedName == null) {
                    logBuffer.maybeRetry();
                    if (onCleared != null) {
                        onCleared.get();
                    }
                    if (fallback == null) {
                        Coroutines.launch(viewModelOwner, null, null, new LaunchTask3(logBuffer, null, 3), 3);
                    }
                } else {
                    // The name to load comes from the buffer itself and falls back to the current
                    // UI state's name; with neither, the buffer retries instead.
                    String name = logBuffer.getName();
                    if (name == null) {
                        name = ((ChatUiState) logBuffer.getState().getValue()).name;
                    }
                    if (name == null) {
                        logBuffer.maybeRetry();
                    } else {
                        logBuffer.load(name, false);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                AttachmentList attachmentList = (AttachmentList) this.owner;
                SessionController sessionController = (SessionController) this.stateC;
                ComputeTemplate computeTemplate = (ComputeTemplate) this.extra;
                MutableState selectionState = (MutableState) this.stateA;
                MutableState resultState = (MutableState) this.stateB;
                // The list is dismissed and the selection cleared before any check, so both happen
                // even when provisioning does not start.
                Assertions.dismiss(attachmentList);
                selectionState.setValue(null);
                ProvisionData provisionData = new ProvisionData(computeTemplate.templateId);
                StateSetter stateSetter = new StateSetter(resultState, 8);
                // A closed controller only launches LaunchTask2 with last argument 8 and leaves
                // the chat state untouched.
                if (sessionController.closed) {
                    Coroutines.launch(sessionController.scope, null, null, new LaunchTask2(2, null, 8), 3);
                } else {
                    MutableStateFlow mutableStateFlow = sessionController.stateFlow;
                    Object value;
                    ChatState chatState;
                    // Mark the session busy unless it already is
                    do {
                        // Retried until compareAndSet succeeds against the latest value; when the
                        // session is already busy, the same state is written back unchanged.
                        value = mutableStateFlow.getValue();
                        chatState = (ChatState) value;
                    } while (!mutableStateFlow.compareAndSet(value, chatState.busy ? chatState : ChatState.copy(chatState, false, false, null, null, null, true, false, null, null, null, null, 2495)));
                    // chatState is the value seen before the successful swap, so busy here means
                    // another operation already held the session, and LaunchTask2 with 9 is
                    // launched instead.
                    if (chatState.busy) {
                        Coroutines.launch(sessionController.scope, null, null, new LaunchTask2(2, null, 9), 3);
                    } else {
                        String templateId = provisionData.templateId;
                        String optionCode = provisionData.ownerKind.wireName;
                        String variantCode = provisionData.billingPeriod.wireName;
                        // Builds the job key; template t1, option a and variant b give
                        // provision:t1:a::b:1:true, where the empty field comes from the blank
                        // append.
                        StringBuilder builder = ComposerUtil.builderOf("provision:", templateId, ":", optionCode, ":");
                        builder.append("");
                        builder.append(":");
                        builder.append(variantCode);
                        builder.append(":1:true");
                        // The launched job is passed to track on the controller.
                        sessionController.track(Coroutines.launch(sessionController.scope, null, null, new SessionCoroutine(sessionController, builder.toString(), stateSetter, provisionData, null, 12), 3));
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                CommandManager commandManager = (CommandManager) this.owner;
                String deviceId = (String) this.stateB;
                String entryId = (String) this.stateC;
                String value = (String) this.extra;
                ((MutableState) this.stateA).setValue(null);
                // The pending state is already cleared before these checks; getClass throws
                // NullPointerException for a null id before anything is submitted.
                deviceId.getClass();
                entryId.getClass();
                commandManager.submit(new Key2(deviceId, entryId), new SyncTaskRunner(deviceId, entryId, commandManager, value, null, 1));
                return UnitValue.INSTANCE;
            }
            case 5: {
                AttachmentList attachmentList = (AttachmentList) this.owner;
                CommandManager commandManager = (CommandManager) this.stateA;
                RemoteDecision remoteDecision = (RemoteDecision) this.stateB;
                String deviceId = (String) this.stateC;
                Map map = (Map) this.extra;
                // Dismisses first, then submits under a DecisionKey of device id and decision id,
                // passing the map on through ActionHandler2.
                Assertions.dismiss(attachmentList);
                String id = remoteDecision.id;
                remoteDecision.getClass();
                deviceId.getClass();
                ActionHandler2 actionHandler = new ActionHandler2(19, remoteDecision, map);
                DecisionKey decisionKey = new DecisionKey(deviceId, id);
                commandManager.submit(decisionKey, new SyncTaskRunner(deviceId, remoteDecision, commandManager, actionHandler, null, 0));
                return UnitValue.INSTANCE;
            }
            case 6: {
                AttachmentList attachmentList = (AttachmentList) this.owner;
                CompletionHandler completionHandler = (CompletionHandler) this.stateA;
                CommandManager commandManager = (CommandManager) this.stateB;
                RemoteDecision remoteDecision = (RemoteDecision) this.stateC;
                String deviceId = (String) this.extra;
                // Unlike kind 5, this calls release rather than dismiss and reports DECLINE to the
                // handler before anything is submitted.
                Assertions.release(attachmentList);
                completionHandler.transform(ApprovalDecision.DECLINE);
                Set set = CommandManager.attachmentErrors;
                String id = remoteDecision.id;
                remoteDecision.getClass();
                deviceId.getClass();
                // Built with false and submitted under the same DecisionKey scheme as kind 5.
                ApprovalResponder responder = new ApprovalResponder(commandManager, deviceId, remoteDecision, false, null);
                DecisionKey decisionKey = new DecisionKey(deviceId, id);
                commandManager.submit(decisionKey, new SyncTaskRunner(deviceId, remoteDecision, commandManager, responder, null, 0));
                return UnitValue.INSTANCE;
            }
            case 7: {
                ApprovalRequest approvalRequest = (ApprovalRequest) this.owner;
                CompletionHandler completionHandler = (CompletionHandler) this.extra;
                ValueState optionState = (MutableState) this.stateA;
                MutableState dialogState = (MutableState) this.stateB;
                MutableState confirmState = (MutableState) this.stateC;
                ApprovalDecision accept = ApprovalDecision.ACCEPT;
                // Any result other than confirm or send leaves every state unchanged.
                String action = ApprovalRequest.resolveAction(approvalRequest, accept, (Boolean) optionState.getValue());
                // confirm hides the dialog and raises the confirm state; send completes with
                // ACCEPT directly.
                if (action.equals("confirm")) {
                    dialogState.setValue(Boolean.FALSE);
                    confirmState.setValue(Boolean.TRUE);
                } else if (action.equals("send")) {
                    completionHandler.transform(accept);
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                CompanyFilter team = CompanyFilter.TEAM;
                FriendsStore friendsStore = (FriendsStore) this.owner;
                TileStore tileStore = (TileStore) this.stateB;
                Supplier2 onTeamSelected = (Supplier2) this.stateC;
                ValueState filterState = (MutableState) this.stateA;
                ValueState detailState = (ValueState) this.extra;
                // The filter is read again at each check; for example TEAM runs the update,
                // refresh, callback and search, COMPANIES only the search, and PROFILE the update
                // and refresh.
                CompanyFilter current = (CompanyFilter) filterState.getValue();
                CompanyFilter companies = CompanyFilter.COMPANIES;
                if (current != companies) {
                    friendsStore.update(new NavigationTask(friendsStore, null, 16));
                }
                if (((CompanyFilter) filterState.getValue()) == CompanyFilter.PROFILE || ((CompanyFilter) filterState.getValue()) == team) {
                    tileStore.refresh();
                }
                if (((CompanyFilter) filterState.getValue()) == team && onTeamSelected != null) {
                    onTeamSelected.get();
                }
                if (((CompanyFilter) filterState.getValue()) == companies || ((CompanyFilter) filterState.getValue()) == team) {
                    // Searches with the current detail's key, or with null when no detail
                    // attributes are set.
                    Attributes attributes = ((DetailState) detailState.getValue()).current;
                    if (attributes != null) {
                        key = attributes.key;
                    }
                    friendsStore.search(key);
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                AuthSession authSession = (AuthSession) this.owner;
                SpeechSession speechSession = (SpeechSession) this.stateB;
                ValueState textState = (MutableState) this.stateA;
                SpeechCallbacks speechCallbacks = (SpeechCallbacks) this.stateC;
                ErrorCallback errorCallback = (ErrorCallback) this.extra;
                String text = (String) textState.getValue();
                // The credentials wrap the speech session's current text as a string, while the
                // text passed with them comes from textState.
                Credentials credentials = new Credentials(speechSession.snapshot().text.toString());
                ActionDispatcher actionDispatcher = new ActionDispatcher(27, speechCallbacks, speechSession, errorCallback);
                authSession.getClass();
                // Throws NullPointerException for a null text before the sign-in request is made.
                text.getClass();
                authSession.requestSignIn(text, credentials, actionDispatcher);
                return UnitValue.INSTANCE;
            }
            default: {
                MenuAction menuAction = (MenuAction) this.owner;
                Supplier2 firstCallback = (Supplier2) this.stateC;
                Supplier2 secondCallback = (Supplier2) this.extra;
                MutableState toggleState = (MutableState) this.stateA;
                MutableState flagState = (MutableState) this.stateB;
                // Ordinal 0 flips toggleState, 1 and 3 run the first and second callbacks when
                // present, and 4 sets flagState; any other ordinal reaches Branches.noMatch and
                // returns null.
                int ordinal = menuAction.ordinal();
                // Ordinal 2 has no action here
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    Branches.noMatch();
                                    return result;
                                }
                                flagState.setValue(Boolean.TRUE);
                            } else if (secondCallback != null) {
                                secondCallback.get();
                            }
                        }
                    } else if (firstCallback != null) {
                        firstCallback.get();
                    }
                } else {
                    toggleState.setValue(Boolean.valueOf(!((Boolean) toggleState.getValue()).booleanValue()));
                }
                result = UnitValue.INSTANCE;
                return result;
            }
        }
    }

    /**
     * Takes owner, stateC and extra first, then the two MutableStates that fill stateA and stateB;
     * the caller supplies kind.
     */
    public MultiActionTask(Object owner, Object stateC, Object extra, MutableState stateA, MutableState stateB, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.stateC = stateC;
        this.extra = extra;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    /**
     * General form that fills the slots in declaration order.
     */
    public MultiActionTask(Object owner, Object stateA, Object stateB, Object stateC, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.extra = extra;
    }

    /**
     * Fixes kind 7, storing the completion handler in extra and the option, dialog and confirm
     * states in stateA to stateC.
     */
    public MultiActionTask(ApprovalRequest approvalRequest, CompletionHandler completionHandler, MutableState optionState, MutableState dialogState, MutableState confirmState) {
        this.kind = 7;
        this.owner = approvalRequest;
        this.extra = completionHandler;
        this.stateA = optionState;
        this.stateB = dialogState;
        this.stateC = confirmState;
    }

    /**
     * Fixes kind 8; the tile store goes in stateB, the callback in stateC, the filter state in
     * stateA and the detail state in extra.
     */
    public MultiActionTask(FriendsStore friendsStore, TileStore tileStore, Supplier2 onTeamSelected, MutableState filterState, ValueState detailState) {
        this.kind = 8;
        this.owner = friendsStore;
        this.stateB = tileStore;
        this.stateC = onTeamSelected;
        this.stateA = filterState;
        this.extra = detailState;
    }

    /**
     * Fixes kind 9; the speech session goes in stateB, the text state in stateA, the callbacks in
     * stateC and the error callback in extra.
     */
    public MultiActionTask(AuthSession authSession, SpeechSession speechSession, MutableState textState, SpeechCallbacks speechCallbacks, ErrorCallback errorCallback) {
        this.kind = 9;
        this.owner = authSession;
        this.stateB = speechSession;
        this.stateA = textState;
        this.stateC = speechCallbacks;
        this.extra = errorCallback;
    }

    @Override
    public Object a() {
        return invoke();
    }
}
