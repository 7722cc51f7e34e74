/*
 * Bundles an integer kind with up to three captured objects and, when get is called, casts those
 * objects back to the types that kind expects and performs one action. Actions include opening a
 * chat, clearing a dialog flag, editing a chat draft and running composer changes. The typed
 * constructors fix the kind and place each argument in the slot its case reads. The four-argument
 * constructor lets callers pick any kind directly. Most cases return UnitValue.INSTANCE, while
 * cases 9, 18 and 19 return a computed value and case 9 may return null.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function4;

// Shared no-argument callback; {@code kind} selects the action that runs.
public final class ActionTask2 implements Supplier2 {
    /**
     * Selects the branch of get: values 0 to 28 have their own case, and any other value falls to
     * the default branch, which opens a chat from two string states.
     */
    public final int kind;
    /**
     * Untyped payload slots that each case casts to its own types, so pairing a kind with the
     * wrong objects fails with a ClassCastException only when get runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds a kind 20 task, so str goes to the third slot and the two values to the first two,
     * matching the casts in case 20.
     */
    public ActionTask2(String str, MutableValue m, MutableValue m2) {
        kind = 20;
        third = str;
        first = m;
        second = m2;
    }

    /**
     * Accepts any kind; the caller must pass the three objects in the order the chosen case casts
     * them.
     */
    public ActionTask2(int i, Object arg0, Object arg1, Object third) {
        kind = i;
        first = arg0;
        second = arg1;
        this.third = third;
    }

    /**
     * Builds a kind 12 task, so get applies changeTask's changes through innerComposer while
     * currentDeferred is the current scope.
     */
    public ActionTask2(ComposerCore innerComposer, OpSink changeTask, Scope currentDeferred, Marker composition) {
        kind = 12;
        this.first = innerComposer;
        this.second = changeTask;
        this.third = currentDeferred;
    }

    /**
     * Builds a kind 28 task; openChat goes into the first slot and feedItem into the second,
     * matching the casts in case 28.
     */
    public ActionTask2(FeedItem feedItem, ReportSender reporter, ChatLauncher openChat) {
        kind = 28;
        this.second = feedItem;
        this.third = reporter;
        this.first = openChat;
    }

    /**
     * Builds a kind 15 task, which clears loadingThread and then passes threadId to startClip's
     * transform.
     */
    public ActionTask2(Transform startClip, String threadId, MutableValue loadingThread) {
        kind = 15;
        this.first = startClip;
        this.third = threadId;
        this.second = loadingThread;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds 0, 3, 4 and 5 all open a chat for the device id and differ only in the second
            // argument: a plain string, an entry id, a task id or a linked id.
            case 0: {
                ChatLauncher openChat = (ChatLauncher) first;
                DeviceInfo device = (DeviceInfo) second;
                String str = (String) third;
                openChat.launch(device.id, str);
                return UnitValue.INSTANCE;
            }
            case 1: {
                ChatThread thread = (ChatThread) first;
                ValueState sessionState = (MutableValue) second;
                MutableValue fieldValue = (MutableValue) third;
                // With no active session the draft is left alone, but the field value below is
                // still cleared.
                ChatSession chatSession = (ChatSession) sessionState.getValue();
                b1:
                {
                    if (chatSession != null) {
                        String threadId = thread.id;
                        ChatDraftState currentDraft;
                        // Reading, filtering and writing the draft happen under the session lock,
                        // so concurrent edits cannot interleave with this removal. Leaving the
                        // labeled block skips the commit when the session is closed or the draft
                        // is empty.
                        synchronized (chatSession) {
                            ChatMessage chatMessage = (ChatMessage) chatSession.state.getValue();
                            if (chatSession.closed || chatMessage.isEmpty()) {
                                break b1;
                            }
                            // Drops the attachments recorded for the removed thread, then rebuilds
                            // the thread list without it; for threads a, b, c and threadId b, the
                            // new list is a, c.
                            chatSession.attachmentsByMessage.remove(threadId);
                            Iterable threads = chatMessage.draft.threads;
                            ArrayList arrayList = new ArrayList();
                            for (Object obj : threads) {
                                if (!((ChatThread) obj).id.equals(threadId)) {
                                    arrayList.add(obj);
                                }
                            }
                            String str;
                            // If the removed thread was the selected one, the selection becomes
                            // null; otherwise the previous selection is kept.
                            if (Equality.areEqual(chatMessage.draft.selected, threadId)) {
                                str = null;
                            } else {
                                str = chatMessage.draft.selected;
                            }
                            currentDraft = ChatSession.truncateState(ChatDraftState.copy(chatMessage.draft, arrayList, null, null, str, 6));
                            StateCell state = chatSession.state;
                            ChatMessage updated = ChatMessage.copy(chatMessage, currentDraft, null, null, null, null, false, null, false, null, false, null, null, null, null, 32700);
                            state.getClass();
                            state.update(null, updated);
                        }
                        // The commit runs after the lock is released and uses the truncated draft
                        // state computed inside it.
                        chatSession.commitState(currentDraft, true);
                    }
                }
                fieldValue.setValue(null);
                return UnitValue.INSTANCE;
            }
            case 2: {
                BotPersona modelParam = (BotPersona) first;
                ValueState sessionState = (MutableValue) second;
                MutableValue showDialog = (MutableValue) third;
                // The model switch needs a live session, but the dialog flag is set to false in
                // every case.
                ChatSession session = (ChatSession) sessionState.getValue();
                if (session != null) {
                    session.switchModel(modelParam.id);
                }
                showDialog.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            }
            case 3: {
                ChatLauncher openChat = (ChatLauncher) first;
                DeviceInfo device = (DeviceInfo) second;
                Entry entry = (Entry) third;
                openChat.launch(device.id, entry.id);
                return UnitValue.INSTANCE;
            }
            case 4: {
                ChatLauncher openChat = (ChatLauncher) first;
                DeviceInfo device = (DeviceInfo) second;
                RemoteTask task = (RemoteTask) third;
                openChat.launch(device.id, task.id);
                return UnitValue.INSTANCE;
            }
            case 5: {
                ChatLauncher openChat = (ChatLauncher) first;
                DeviceInfo device = (DeviceInfo) second;
                RemoteDecision item = (RemoteDecision) third;
                openChat.launch(device.id, item.threadId);
                return UnitValue.INSTANCE;
            }
            case 6: {
                AttachmentList attachments = (AttachmentList) first;
                ValueState sessionState = (MutableValue) second;
                ValueState shellState = (MutableValue) third;
                // The attachment list is checked first; the send happens only when a session
                // exists and uses the reasoning effort from the current shell state.
                Assertions.check(attachments);
                ChatSession session = (ChatSession) sessionState.getValue();
                if (session != null) {
                    session.sendMessage(true, ((UnifiedShellState) shellState.getValue()).reasoningEffort);
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                TileStore tileStore = (TileStore) first;
                GatewayClient generationMode = (GatewayClient) second;
                String key = (String) third;
                tileStore.getClass();
                generationMode.getClass();
                AvatarState avatarState = (AvatarState) tileStore.stateFlow.getValue();
                // The save runs only if the current avatar state is valid and still holds the same
                // preview and key, so a request made for a state that has since
                // changed does nothing.
                if (avatarState.isValid() && avatarState.owner == generationMode && Equality.areEqual(avatarState.key, key)) {
                    tileStore.load(GenerationMode.SAVE, new AvatarSave(tileStore, avatarState, generationMode, key, null));
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                Iterable candidates = (List) first;
                TileStore tileStore = (TileStore) second;
                AvatarState avatarState = (AvatarState) third;
                // Filters out the excluded value, then picks one of the rest at random; for
                // candidates x, y, z with y excluded, the pick is x or z, and if nothing remains
                // no error is set.
                ArrayList arrayList = new ArrayList();
                for (Object obj : candidates) {
                    if (!Equality.areEqual((String) obj, avatarState.excluded)) {
                        arrayList.add(obj);
                    }
                }
                RandomSource companion = RandomSource.platform;
                String picked = (String) (!arrayList.isEmpty() ? arrayList.get(companion.nextInt(arrayList.size())) : null);
                if (picked != null) {
                    tileStore.setError(picked);
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                BringIntoViewNode bringIntoViewNode = (BringIntoViewNode) first;
                // Looks up the rectangle to bring into view; a null result means there is nothing
                // to scroll to, and get returns null.
                RectF2 findRequest = BringIntoViewNode.findRequest(bringIntoViewNode, (NodeCoordinates) second, (BoundsRect) third);
                Object result = null;
                if (findRequest != null) {
                    BringIntoViewState bringIntoViewState = bringIntoViewNode.state;
                    // A zero packed size means the container has not been sized yet; the warning
                    // is logged, but the offset is still computed from that size.
                    if (PackedSize.areEqual(bringIntoViewState.packedSize, 0L)) {
                        Logs.warn("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Flipping both sign bits negates the two packed float components.
                    result = findRequest.translate(bringIntoViewState.scrollDistance(bringIntoViewState.packedSize, findRequest) ^ 0x8000000080000000L);
                }
                return result;
            }
            case 10: {
                // Kinds 10 and 11 both check the attachment list first; kind 10 passes the pod's
                // public model id to the transform, and kind 11 stores the pod itself into the
                // value.
                Assertions.check((AttachmentList) first);
                ((Transform) second).transform(((ComputePod) third).publicModelId);
                return UnitValue.INSTANCE;
            }
            case 11: {
                Assertions.check((AttachmentList) first);
                ((MutableValue) third).setValue((ComputePod) second);
                return UnitValue.INSTANCE;
            }
            case 12: {
                ComposerCore composer = (ComposerCore) first;
                OpSink changeTask = (OpSink) second;
                Scope deferred = (Scope) third;
                // Temporarily installs changeTask as the writer and the given scope as the current
                // scope, and clears the pending table and queue, so applyChanges works only on
                // this task's changes.
                OpWriter writerState = composer.opWriter;
                OpSink prevChangeTask = writerState.writer;
                try {
                    writerState.writer = changeTask;
                    Scope prevDeferred = composer.currentScope;
                    int[] prevInvalidationTable = composer.pendingTable;
                    InvalidationQueue prevInvalidations = composer.pendingQueue;
                    composer.pendingTable = null;
                    composer.pendingQueue = null;
                    try {
                        composer.currentScope = deferred;
                        boolean writerReady = writerState.ready;
                        try {
                            // The ready flag is held false while changes are applied and restored
                            // afterwards, including when applyChanges throws.
                            writerState.ready = false;
                            composer.applyChanges(null, null);
                            writerState.ready = writerReady;
                            composer.currentScope = prevDeferred;
                            composer.pendingTable = prevInvalidationTable;
                            composer.pendingQueue = prevInvalidations;
                            writerState.writer = prevChangeTask;
                            return UnitValue.INSTANCE;
                        } catch (Throwable th) {
                            writerState.ready = writerReady;
                            throw th;
                        }
                    } finally {
                        composer.currentScope = prevDeferred;
                        composer.pendingTable = prevInvalidationTable;
                        composer.pendingQueue = prevInvalidations;
                    }
                } finally {
                    writerState.writer = prevChangeTask;
                }
            }
            case 13: {
                BringIntoViewState bringIntoViewState = (BringIntoViewState) first;
                FloatAnimator floatAnimator = (FloatAnimator) second;
                Overscroll overscroll = (Overscroll) third;

                UnitValue unitValue = UnitValue.INSTANCE;
                // Resumes pending requests from the newest down while each one's bounds are
                // unknown or already reachable at the current size. The first request whose bounds
                // cannot be reached stops the loop and stays queued.
                PendingRequests pendingRequests = bringIntoViewState.requests;
                while (true) {
                    CommandQueue commandQueue = pendingRequests.queue;
                    int size = commandQueue.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        CollectionErrors.fail("MutableVector is empty.");
                        return null;
                    }
                    size--;
                    // Reads the last item without removing it; the item is removed and its
                    // continuation resumed only after the check passes.
                    RectF2 bounds = (RectF2) ((PendingRequest) commandQueue.items[size]).currentBounds.get();
                    if (bounds == null ? false : !bringIntoViewState.canScrollTo(bringIntoViewState.packedSize, bounds)) {
                        break;
                    }
                    CommandQueue commandQueue2 = pendingRequests.queue;
                    ((PendingRequest) commandQueue2.removeAt(commandQueue2.size - 1)).continuation.resumeWith(unitValue);
                }
                // A dirty focused rectangle is marked clean once it can be scrolled to at the
                // current size.
                if (bringIntoViewState.dirty) {
                    RectF2 access = bringIntoViewState.focusedRect();
                    if (access != null && bringIntoViewState.canScrollTo(bringIntoViewState.packedSize, access)) {
                        bringIntoViewState.dirty = false;
                    }
                }
                // Sets the animator offset from the state's scroll offset for the given overscroll
                // once the queue has been drained.
                floatAnimator.offset = bringIntoViewState.scrollOffset(overscroll);
                return unitValue;
            }
            case 14: {
                CommandManager commandManager = (CommandManager) first;
                RoomRequest roomRequest = (RoomRequest) second;
                MutableValue fieldShowPicker = (MutableValue) third;
                // A missing description is sent as an empty string, and the picker is hidden after
                // the plan is updated.
                String description = roomRequest.description;
                CommandManager.updatePlan$default(commandManager, roomRequest.model, roomRequest.title, description == null ? "" : description, null, "corvane", null, null, null, null, 1000);
                fieldShowPicker.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            }
            case 15: {
                Transform transform = (Transform) first;
                String threadId = (String) third;
                ((MutableValue) second).setValue(null);
                transform.transform(threadId);
                return UnitValue.INSTANCE;
            }
            case 16: {
                ApiClient apiClient = (ApiClient) first;
                ValueState textState = (MutableValue) second;
                ValueState selectionState = (MutableValue) third;
                // The text is trimmed and the selected set turned into a list, and both go into a
                // new request that the client executes.
                String rawText = EncodingUtil.trim((String) textState.getValue()).toString();
                List toList = CollectionUtils.toList((Iterable) (Set) selectionState.getValue());
                rawText.getClass();
                apiClient.execute(new ApiRequestContinuation(apiClient, rawText, toList, null, 4), false);
                return UnitValue.INSTANCE;
            }
            case 17: {
                ConversationController conversationController = (ConversationController) first;
                LanguageOption option = (LanguageOption) second;
                MutableValue fieldShowPicker2 = (MutableValue) third;
                String tag = option.tag;
                conversationController.getClass();
                // Only a tag that normalizes to a non-null value is applied. The controller is
                // then marked loaded and running, its state takes the normalized tag, a coroutine
                // is launched with that tag and the picker is hidden. Otherwise Require.fail is
                // called with the unsupported tag.
                String normalizeLanguageTag = LocaleUtils.normalizeLanguageTag(tag);
                if (normalizeLanguageTag != null) {
                    conversationController.isLoaded = true;
                    conversationController.isRunning = true;
                    StateCell state = conversationController.state;
                    state.getClass();
                    state.update(null, normalizeLanguageTag);
                    Coroutines.launch(conversationController.dispatcher, conversationController.repository, null, new ActionContinuation(conversationController, normalizeLanguageTag, null, 13), 2);
                    fieldShowPicker2.setValue(Boolean.FALSE);
                    return UnitValue.INSTANCE;
                } else {
                    Require.fail("Unsupported locale: ".concat(tag));
                }
                return null;
            }
            case 18: {
                ReadableState textState = (ReadableState) first;
                MediaBlock mediaBlock = (MediaBlock) second;
                ColumnScopeHolder internalNode = (ColumnScopeHolder) third;
                // Both states are read each time get runs, so every new block is built from the
                // current text and the current media slot value.
                DataValue text = (DataValue) textState.getValue();
                ModelValue mediaSlot = (ModelValue) ((StateSlot) mediaBlock.holder.state).getValue();
                MediaBody body = new MediaBody(mediaSlot, text);
                return new MediaContent(mediaBlock, text, internalNode, body);
            }
            case 19: {
                ae anchor = (ae) first;
                if3 keyPath = (if3) second;
                NodeSource numberProvider = (NodeSource) third;
                if (anchor != null) {
                    // When an anchor is given, the collector is shifted by the anchor's distance
                    // from the pivot before the path is collected.
                    keyPath.shift(keyPath.indexOf(anchor) - keyPath.pivot);
                }
                List collectKeyPath = AppHelpers2.collectPath(keyPath, null, keyPath.pivot, null);
                ComposeNode composeNode = (ComposeNode) CollectionUtils.firstOrNull(collectKeyPath);
                Integer modifier;
                if (composeNode != null) {
                    // The first collected node's index becomes the key passed to fetch; the key is
                    // null when the collected path is empty.
                    modifier = composeNode.index;
                } else {
                    modifier = null;
                }
                List content = numberProvider.fetch(modifier);
                // When a key exists and content is not empty, the first fetched node is replaced
                // by a node carrying the key. For content A, B, C and key 4 this gives node(4), B,
                // C, which is then appended after the collected path.
                if (modifier != null && !content.isEmpty()) {
                    ComposeNode lastOrNull = (ComposeNode) CollectionUtils.lastOrNull(content);
                    List drop = CollectionUtils.drop(content, 1);
                    lastOrNull.getClass();
                    content = CollectionUtils.plus(Equality.singletonList(new ComposeNode(null, modifier)), drop);
                }
                return CollectionUtils.plus(collectKeyPath, content);
            }
            case 20: {
                String str = (String) third;
                MutableValue m = (MutableValue) first;
                MutableValue m2 = (MutableValue) second;
                // The first value receives the string before the second is cleared.
                m.setValue(str);
                m2.setValue(null);
                return UnitValue.INSTANCE;
            }
            case 21: {
                FriendsStore friendsStore = (FriendsStore) first;
                MutableValue fieldShowCompanyPicker = (MutableValue) second;
                ValueState companyState = (ValueState) third;
                // Searches only when the filter is set to companies and a company is chosen; in
                // every other case the filter is switched to team.
                if ((CompanyFilter) fieldShowCompanyPicker.getValue() == CompanyFilter.COMPANIES && ((DetailState) companyState.getValue()).current != null) {
                    friendsStore.search(null);
                } else {
                    fieldShowCompanyPicker.setValue(CompanyFilter.TEAM);
                }
                return UnitValue.INSTANCE;
            }
            case 22: {
                FriendsStore friendsStore = (FriendsStore) first;
                Result2 result = (Result2) second;
                ((MutableValue) third).setValue(null);
                String targetUserId = result.userId;
                targetUserId.getClass();
                friendsStore.refresh(new SaveTask(friendsStore, targetUserId, null, 0));
                return UnitValue.INSTANCE;
            }
            // Kinds 23 and 24 call the same four-argument content callback. Kind 23 passes a room
            // member's room id and display name with FALSE, kind 24 passes a persona's id and name
            // with TRUE, and both pass the third slot's string last.
            case 23: {
                ((Function4) first).invoke(((RoomBotMember) second).roomId, ((RoomBotMember) second).displayName, Boolean.FALSE, (String) third);
                return UnitValue.INSTANCE;
            }
            case 24: {
                BotPersona persona = (BotPersona) second;
                Function4 res = (Function4) first;
                res.invoke(persona.id, persona.name, Boolean.TRUE, (String) third);
                return UnitValue.INSTANCE;
            }
            case 25: {
                RoomBotMember member = (RoomBotMember) first;
                MutableValue fieldEditId = (MutableValue) second;
                MutableValue fieldShowView = (MutableValue) third;
                // Stores the member's room id as the edit id and clears the view value.
                fieldEditId.setValue(member.roomId);
                fieldShowView.setValue(null);
                return UnitValue.INSTANCE;
            }
            case 26: {
                SearchStore store = (SearchStore) first;
                TodoRef stateStore = (TodoRef) second;
                ((MutableValue) third).setValue(null);
                String id = stateStore.todoId;
                String todoListId = stateStore.listId;
                id.getClass();
                todoListId.getClass();
                TaggedException action = new TaggedException("todos.delete", id, todoListId);
                store.dispatch(action);
                return UnitValue.INSTANCE;
            }
            case 27: {
                Supplier2 res = (Supplier2) first;
                SearchStore store = (SearchStore) second;
                // With no preview the supplied callback runs; otherwise the store reloads.
                if (((TeamActivityState) ((MutableValue) third).getValue()).preview == null) {
                    res.get();
                } else {
                    store.reloadPersonal();
                }
                return UnitValue.INSTANCE;
            }
            case 28: {
                FeedItem feedItem = (FeedItem) second;
                ReportSender logBuffer = (ReportSender) third;
                ChatLauncher openChat = (ChatLauncher) first;
                String chatId = feedItem.sourceKey;
                String receiverName = feedItem.message;
                // A chat opens only when the item has both a source key and a message; the report
                // sender is optional and, when present, flushes pending data before the chat
                // opens.
                if (chatId != null && receiverName != null) {
                    if (logBuffer != null) {
                        logBuffer.flushPending();
                    }
                    String sourceKey = feedItem.sourceKey;
                    sourceKey.getClass();
                    openChat.launch(sourceKey, receiverName);
                }
                return UnitValue.INSTANCE;
            }
            // Both states are read when get runs, not when the task is built.
            default: {
                ChatLauncher openChat = (ChatLauncher) first;
                ValueState fromState = (MutableValue) second;
                ValueState toState = (MutableValue) third;
                openChat.launch((String) fromState.getValue(), (String) toState.getValue());
                return UnitValue.INSTANCE;
            }
        }
    }
}
