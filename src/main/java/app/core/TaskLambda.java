/*
 * One CompletionHandler class serving thirteen unrelated callbacks: the kind chosen at
 * construction selects a branch of transform, and the four Object slots hold that branch's
 * captured values, which are cast back on use. The branches cover plan updates, navigation,
 * attachment syncing, text input sessions, scroll and fling animation steps, report marking, JSON
 * board edits, an animation clock, column binding, sign-in state, request sealing and session
 * closing. Each branch takes its input through the single arg parameter, and most of them return
 * Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import android.content.Context;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;

public final class TaskLambda implements CompletionHandler {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixed to kind 10; the token state goes into third and the logout flag into fourth, which are
     * the slots that branch reads them from.
     */
    public TaskLambda(AuthService authService, SyncManager viewModel, MutableState showLogout, MutableState userAuthToken) {
        this.kind = 10;
        this.first = authService;
        this.second = viewModel;
        this.fourth = showLogout;
        this.third = userAuthToken;
    }

    /**
     * General form: the caller's kind picks the branch, and what each slot holds depends on that
     * kind, so the arguments must match the casts in that branch.
     */
    public TaskLambda(Object source, Object dest, Object saveToCloud, Object navigateHome, int kind) {
        this.kind = kind;
        this.first = source;
        this.second = dest;
        this.third = saveToCloud;
        this.fourth = navigateHome;
    }

    /**
     * Fixed to kind 7; the state named isLoading lands in fourth, which the clock branch reads as
     * an optional time override.
     */
    public TaskLambda(MutableState isLoading, AnimationClock caller, Box members, CoroutineScope reporter) {
        this.kind = 7;
        this.fourth = isLoading;
        this.first = caller;
        this.second = members;
        this.third = reporter;
    }

    @Override
    public final Object transform(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Saves the entered text on the device's plan, then closes the dialog; a null entry
            // sends an empty plan name.
            case 0: {
                CommandManager manager = (CommandManager) this.first;
                DeviceInfo device = (DeviceInfo) this.second;
                Entry entry = (Entry) this.third;
                MutableState showDialog = (MutableState) this.fourth;
                String text = (String) arg;
                text.getClass();
                String deviceId = device.id;
                String planName = entry != null ? entry.id : null;
                if (planName == null) {
                    planName = "";
                }
                CommandManager.updatePlan(manager, deviceId, planName, null, text, null, null, null, null, null, 1012);
                showDialog.setValue(Boolean.FALSE);
                return unit;
            }
            // Selects the message in the current session if one exists, then emits a direct-mode
            // navigation event, navigates to home and finally runs onDone, in that order.
            case 1: {
                SyncManager viewModel = (SyncManager) this.first;
                CompletionHandler navigate = (CompletionHandler) this.second;
                Supplier2 onDone = (Supplier2) this.third;
                ValueState sessionState = (ValueState) this.fourth;
                String messageId = (String) arg;
                messageId.getClass();
                ChatSession session = (ChatSession) sessionState.getValue();
                if (session != null) {
                    session.selectMessage(messageId);
                }

                viewModel.navigationEvents.send(CloudDirectMode.INSTANCE);
                navigate.transform(new NavRoute("home", 6, null));
                onDone.get();
                return unit;
            }
            case 2: {
                CommandManager manager = (CommandManager) this.first;
                RoomRequest request = (RoomRequest) this.second;
                CoroutineScope scope = (CoroutineScope) this.third;
                Context context = (Context) this.fourth;
                List items = (List) arg;
                items.getClass();
                // An empty list does nothing; otherwise the request's overrides are cleared before
                // the sync coroutine is launched with the items and context.
                if (!items.isEmpty()) {
                    manager.clearOverrides(request);
                    Coroutines.launch(scope, null, null, new AttachmentLimitSync(manager, request, items, context, null, 1), 3);
                }
                return unit;
            }
            // Effect that opens a platform text input session only while the state is active; the
            // disposer is returned either way.
            case 3: {
                InputSessionState state = (InputSessionState) this.first;
                SessionHost host = (SessionHost) this.second;
                TextValue value = (TextValue) this.third;
                InputOptions options = (InputOptions) this.fourth;
                EffectScope scope = (EffectScope) arg;
                if (state.isActive()) {
                    InputService service = state.service;
                    InputCallback editCallback = state.editCallback;
                    InputCallback actionCallback = state.actionCallback;
                    // The Ref starts empty and is filled once the session exists, so the edit
                    // callback built before the session can reach it later.
                    Ref.ObjectRef sessionRef = new Ref.ObjectRef();
                    InputLambda onEdit = new InputLambda(0, service, editCallback, sessionRef);
                    PlatformInput platform = host.platform;
                    platform.start(value, options, onEdit, actionCallback);
                    InputSession session = new InputSession(host, platform);
                    host.current.set(session);
                    sessionRef.element = session;
                    state.session = session;
                }
                return new EffectDisposer(1);
            }
            // One animation frame of a scroll: the change since the last frame is offered to the
            // listener, and the new position and velocity are recorded.
            case 4: {
                Box<Float> previous = (Box<Float>) this.first;
                ScrollListener listener = (ScrollListener) this.second;
                Box<Float> velocity = (Box<Float>) this.third;
                Dispatcher2 dispatcher = (Dispatcher2) this.fourth;
                AnimationScope scope = (AnimationScope) arg;
                float delta = ((Number) scope.currentValue.getValue()).floatValue() - previous.value;
                float consumed = listener.onScroll(delta);
                previous.value = ((Number) scope.currentValue.getValue()).floatValue();
                velocity.value = ((Number) scope.animation.converter.transform(scope.velocityVector)).floatValue();
                // If more than half a unit is left unconsumed, the animation stops; for example,
                // previous 10, current 14 and consumed 3 leave 1, which cancels.
                if (Math.abs(delta - consumed) > 0.5F) {
                    scope.isRunning.setValue(Boolean.FALSE);
                    scope.onCancel.get();
                }

                dispatcher.getClass();
                return unit;
            }
            // Rebuilds the history list, replacing only items whose id equals targetId with a copy
            // that carries the report reason and state; other items keep their position.
            case 5: {
                String targetId = (String) this.first;
                ChatMessageStore store = (ChatMessageStore) this.second;
                String reason = (String) this.third;
                ReportState report = (ReportState) this.fourth;
                DirectRoomHistory history = (DirectRoomHistory) arg;
                history.getClass();
                Iterable items = history.items;
                int capacity = CollectionUtils2.sizeOrDefault(items, 10);
                ArrayList updated = new ArrayList<>(capacity);
                for (PendingItem item : (Iterable<PendingItem>) items) {
                    if (Objects2.areEqual(item.id(), targetId)) {
                        store.getClass();
                        item = ChatMessageStore.updateStatus(item, reason, report);
                    }

                    updated.add(item);
                }

                return DirectRoomHistory.copy$default(history, updated, null, null, 0L, null, null, null, 126);
            }
            case 6: {
                ArrayList items = (ArrayList) this.first;
                String boardId = (String) this.second;
                kotlinx.serialization.json.JsonObject expectedTodos = (kotlinx.serialization.json.JsonObject) this.third;
                PageItem page = (PageItem) this.fourth;
                kotlinx.serialization.json.JsonObject root = (kotlinx.serialization.json.JsonObject) arg;
                root.getClass();
                Map boards = JsonElements.asObject((kotlinx.serialization.json.JsonElement) MapFactory.lookup("boards", root));
                Map newBoards;
                // An empty item list removes the board; otherwise the items are stored as a JSON
                // array, in a new singleton map or in a mutable copy of the existing boards.
                if (items.isEmpty()) {
                    newBoards = MapFactory.without(boardId, boards);
                } else {
                    kotlinx.serialization.json.JsonArray array = new kotlinx.serialization.json.JsonArray(items);
                    if (boards.isEmpty()) {
                        newBoards = Collections.singletonMap(boardId, array);
                        newBoards.getClass();
                    } else {
                        LinkedHashMap copy = new LinkedHashMap<>(boards);
                        newBoards = copy;
                        copy.put(boardId, array);
                    }
                }

                kotlinx.serialization.json.JsonObject todos = JsonElements.asObject((kotlinx.serialization.json.JsonElement) MapFactory.lookup("todos", root));
                Object result = null;
                if (expectedTodos != null && !Objects2.areEqual(todos.get(boardId), expectedTodos)) {
                    Require.checkFailed("Check failed.");
                } else {
                    if (expectedTodos != null && page != null) {
                        root = WebFeature.applyPage(root, page, expectedTodos);
                    }

                    kotlinx.serialization.json.JsonObject boardsObject = new kotlinx.serialization.json.JsonObject(newBoards);
                    Pair boardsEntry = new Pair("boards", boardsObject);
                    if (expectedTodos != null) {
                        Map remaining = MapFactory.without(boardId, todos);
                        todos = new kotlinx.serialization.json.JsonObject(remaining);
                    }

                    LinkedHashMap merged = MapFactory.plus(root, MapFactory.mapOf(boardsEntry, new Pair("todos", todos)));
                    result = new kotlinx.serialization.json.JsonObject(merged);
                }
                return result;
            }
            // Per-frame driver for an animation clock: the frame time, or the value of an
            // overriding time state, becomes the current time for every registered animation.
            case 7: {
                ValueState timeState = (MutableState) this.fourth;
                AnimationClock clock = (AnimationClock) this.first;
                Box<Float> scale = (Box<Float>) this.second;
                CoroutineScope scope = (CoroutineScope) this.third;
                long frameTime = (Long) arg;
                ValueState override = (ValueState) timeState.getValue();
                long time = override != null ? ((Number) override.getValue()).longValue() : frameTime;
                long startTime = clock.startTime;
                ObjectList animations = clock.animations;
                // The clock restarts when it has never started (startTime is Long.MIN_VALUE) or
                // when the duration scale read from the scope's context has changed; every
                // animation is then marked pending so it starts again from the new start time.
                if (startTime == Long.MIN_VALUE || scale.value != ModelParser.scaleOf(scope.getCoroutineContext())) {
                    clock.startTime = frameTime;
                    Object[] content = animations.content;
                    int size = animations.size;

                    for (int i = 0; i < size; ++i) {
                        ((StateHolder4) content[i]).pending = true;
                    }

                    scale.value = ModelParser.scaleOf(scope.getCoroutineContext());
                }

                float durationScale = scale.value;
                // With a zero scale, each animation jumps straight to its target value and stays
                // pending.
                if (durationScale == 0.0F) {
                    Object[] content = animations.content;
                    int size = animations.size;

                    for (int i = 0; i < size; ++i) {
                        StateHolder4 holder = (StateHolder4) content[i];
                        Object target = holder.computation.target;
                        holder.state.setValue(target);
                        holder.pending = true;
                    }
                } else {
                    // Play time is divided by the scale; for example, 1000 elapsed with scale 2
                    // gives 500, so the animations advance at half speed.
                    long playTime = (long) ((time - clock.startTime) / durationScale);
                    Object[] content = animations.content;
                    int size = animations.size;
                    boolean allFinished = true;

                    for (int i = 0; i < size; ++i) {
                        StateHolder4 holder = (StateHolder4) content[i];
                        boolean finished = holder.finished;
                        if (!finished) {
                            holder.parent.running.setValue(Boolean.FALSE);
                            // A pending animation takes the current play time as its start, so its
                            // elapsed time begins at 0.
                            if (holder.pending) {
                                holder.pending = false;
                                holder.timestamp = playTime;
                            }

                            long elapsed = playTime - holder.timestamp;
                            Object value = holder.computation.valueAt(elapsed);
                            holder.state.setValue(value);
                            finished = holder.computation.isFinishedAt(elapsed);
                            holder.finished = finished;
                        }

                        if (!finished) {
                            allFinished = false;
                        }
                    }

                    // The clock keeps running while at least one animation is unfinished.
                    clock.running.setValue(!allFinished);
                }

                return unit;
            }
            // Effect that binds the column config to its source, state and listener, and returns a
            // CleanupTask for the config as the disposer.
            case 8: {
                ColumnConfig config = (ColumnConfig) this.first;
                ColumnSource source = (ColumnSource) this.second;
                ColumnState state = (ColumnState) this.third;
                EventListener event = (EventListener) this.fourth;
                EffectScope it = (EffectScope) arg;
                config.binding = new ColumnBinding(source, state, event);
                return new CleanupTask(11, config);
            }
            // One fling frame: the position change since the last frame is passed to the
            // controller together with the overscroll helper.
            case 9: {
                Box<Float> total = (Box<Float>) this.first;
                FlingController controller = (FlingController) this.second;
                ScrollingScope overscroll = (ScrollingScope) this.third;
                Transform loadMore = (Transform) this.fourth;
                AnimationScope scope = (AnimationScope) arg;
                ParcelableMutableState value = scope.currentValue;
                Supplier2 onCancel = scope.onCancel;
                ParcelableMutableState isRunning = scope.isRunning;
                float delta = ((Number) value.getValue()).floatValue() - total.value;
                if (!FloatChecks.isZero(delta)) {
                    // Any amount the controller fails to consume stops the fling at once, without
                    // updating total or calling loadMore.
                    if (!FloatChecks.isZero(delta - controller.convertVelocity(overscroll, delta))) {
                        isRunning.setValue(Boolean.FALSE);
                        onCancel.get();
                        return unit;
                    }

                    total.value += delta;
                }

                // After each step, loadMore receives the running total, and the fling stops when
                // it returns true.
                if ((Boolean) loadMore.transform(total.value)) {
                    isRunning.setValue(Boolean.FALSE);
                    onCancel.get();
                }

                return unit;
            }
            // Sign-in state callback: arg true hides the logout prompt and false shows it; the
            // token state is refreshed and any overlay is hidden.
            case 10: {
                AuthService authService = (AuthService) this.first;
                SyncManager viewModel = (SyncManager) this.second;
                MutableState showLogout = (MutableState) this.fourth;
                MutableState userAuthToken = (MutableState) this.third;
                showLogout.setValue(!(Boolean) arg);
                userAuthToken.setValue(authService.currentToken());
                VisibilityController controller = viewModel.overlayController;
                if (controller != null) {
                    controller.setVisible(false);
                }

                return unit;
            }
            // Opens a received channel message with the channel state, its id and sender and the
            // envelope bytes, checking the body against the replayed team for that sender.
            case 11: {
                String keyId = (String) this.first;
                String message = (String) this.second;
                byte[] payload = (byte[]) this.third;
                TaggedHolder launcher = (TaggedHolder) this.fourth;
                EnvelopeState request = (EnvelopeState) arg;
                request.getClass();
                SecureRandom random = ChatChannels.random;
                return ChatChannels.buildMessage(request, keyId, message, payload, new SealCallback(23, launcher, message));
            }
            // Closing handler: onClose always runs first, the session is closed unless shouldClose
            // exists and returns false, and the observer is released last.
            default: {
                Supplier2 onClose = (Supplier2) this.first;
                Supplier2 shouldClose = (Supplier2) this.second;
                ObserverOwner owner = (ObserverOwner) this.third;
                ObserverHandle event = (ObserverHandle) this.fourth;
                ClosableSession it = (ClosableSession) arg;
                onClose.get();
                if (shouldClose != null ? ((Boolean) shouldClose.get()).booleanValue() : true) {
                    it.close();
                }

                owner.release(event);
                return unit;
            }
        }
    }
}
