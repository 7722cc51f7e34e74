/*
 * One suspendable two-argument block class serves many unrelated small coroutine bodies, and the
 * integer kind fixed at construction picks which one runs. A caller builds an instance holding its
 * captured values in captured and arg. invoke then calls create to make a fresh instance for the
 * given receiver and continuation, and at once runs invokeSuspend on it with the unit value.
 * create copies the captured state into the new instance and, for some kinds, stores the invoke
 * receiver in arg. invokeSuspend switches on kind again to run the matching body, so the kind
 * numbers in all three switches must stay in step.
 */
package app.core;

import kotlin.Result;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

/**
 * Every instance is one block, and kind decides how the two untyped fields are cast, so a kind
 * must only be paired with the field types that create and invokeSuspend expect for it.
 */
public final class ActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body: values 0 to 16 have their own cases, and any other value falls to the
     * default, which treats captured as a FlowOwner.
     */
    public final int kind;

    /**
     * Value captured when the block is built; create carries it unchanged into each new instance.
     */
    public final Object captured;
    /**
     * Holds either a second captured value or, for kinds 2, 6, 7, 9, 11, 12, 16 and the default,
     * the receiver given to invoke; create assigns it after construction, which is why the field
     * is not final.
     */
    public Object arg;

    /**
     * Kind 8 only: it keeps the command manager and key so the body can load the key's value
     * through the manager's source loader.
     */
    public ActionContinuation(CommandManager commandManager, Key3 key, Continuation continuation2) {
        super(2, continuation2);
        this.kind = 8;
        this.captured = commandManager;
        this.arg = key;
    }

    /**
     * Used by the kinds whose arg is filled in later by create from the invoke receiver, so arg
     * starts out null.
     */
    public ActionContinuation(Object obj, Continuation continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.captured = obj;
    }

    /**
     * The first object goes to arg and the second to captured, the reverse of the field order; the
     * create calls depend on this order.
     */
    public ActionContinuation(Object obj, Object obj2, Continuation continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.arg = obj;
        this.captured = obj2;
    }

    /**
     * Each call starts a fresh run: create builds a new instance bound to continuation obj2, and
     * invokeSuspend runs on that instance with the unit value as its resumed result, so this
     * instance's own arg is never overwritten. The cast on obj only checks the receiver type, and
     * every branch follows the same path.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: return ((ActionContinuation)create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 1: return ((ActionContinuation)create((AvatarApi) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 2: return ((ActionContinuation)create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 3: return ((ActionContinuation)create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 4: return ((ActionContinuation)create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 5: return ((ActionContinuation)create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 6: return ((ActionContinuation)create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 7: return ((ActionContinuation)create((StatusCode) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 8: return ((ActionContinuation)create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 9: return ((ActionContinuation)create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 10: return ((ActionContinuation)create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 11: return ((ActionContinuation)create((Builder) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 12: return ((ActionContinuation)create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 13: return ((ActionContinuation)create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 14: return ((ActionContinuation)create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 15: return ((ActionContinuation)create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 16: return ((ActionContinuation)create((Builder) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            default: return ((ActionContinuation)create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    /**
     * Returns a new instance of the same kind with captured and arg carried over; kinds that read
     * the receiver store obj in arg instead. Kind 8 uses its dedicated constructor, which sets the
     * kind itself. Example: for kind 6 the result has the ProgressState as captured and the
     * ViewModelOwner passed to invoke as arg.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.kind) {
            case 0: return new ActionContinuation((SameAccountHost) this.arg, (CommandManager) this.captured, continuation2, 0);
            case 1: return new ActionContinuation((AvatarState) this.arg, (TaskDispatcher2) this.captured, continuation2, 1);
            case 2:
                ActionContinuation action2 = new ActionContinuation((ResourceHolder) this.captured, continuation2, 2);
                action2.arg = obj;
                return action2;
            case 3: return new ActionContinuation((DeviceInfo2) this.arg, (MutableState) this.captured, continuation2, 3);
            case 4: return new ActionContinuation((ChatSync) this.arg, (String) this.captured, continuation2, 4);
            case 5: return new ActionContinuation((SessionController) this.arg, (ValueState) this.captured, continuation2, 5);
            case 6:
                ActionContinuation action6 = new ActionContinuation((ProgressState) this.captured, continuation2, 6);
                action6.arg = obj;
                return action6;
            case 7:
                ActionContinuation action7 = new ActionContinuation((StatusCode) this.captured, continuation2, 7);
                action7.arg = obj;
                return action7;
            case 8: return new ActionContinuation((CommandManager) this.captured, (Key3) this.arg, continuation2);
            case 9:
                ActionContinuation action9 = new ActionContinuation((CommandManager) this.captured, continuation2, 9);
                action9.arg = obj;
                return action9;
            case 10: return new ActionContinuation((MutableState) this.arg, (MutableState) this.captured, continuation2, 10);
            case 11:
                ActionContinuation action11 = new ActionContinuation((Transform) this.captured, continuation2, 11);
                action11.arg = obj;
                return action11;
            case 12:
                ActionContinuation action12 = new ActionContinuation((ConversationController) this.captured, continuation2, 12);
                action12.arg = obj;
                return action12;
            case 13: return new ActionContinuation((ConversationController) this.arg, (String) this.captured, continuation2, 13);
            case 14: return new ActionContinuation((TileStore) this.arg, (MutableState) this.captured, continuation2, 14);
            case 15: return new ActionContinuation((CustomDiscardPredicate) this.arg, (MutableState) this.captured, continuation2, 15);
            case 16:
                ActionContinuation action16 = new ActionContinuation((Set) this.captured, continuation2, 16);
                action16.arg = obj;
                return action16;
            default:
                ActionContinuation action17 = new ActionContinuation((FlowOwner) this.captured, continuation2, 17);
                action17.arg = obj;
                return action17;
        }
    }

    /**
     * Each case first calls Results.throwOnFailure on the resumed value, then runs to completion
     * without suspending, so the value returned is the block's result.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                Results.throwOnFailure(obj);
                final CommandManager commandManager = (CommandManager) this.captured;
                // Sync is launched only when a host value was captured; a null host makes the
                // block do nothing except return unit.
                if (((SameAccountHost) this.arg) != null) {
                    commandManager.launchSync();
                }
                return UnitValue.INSTANCE;
            case 1:
                Results.throwOnFailure(obj);
                final TaskDispatcher2 taskDispatcher2 = (TaskDispatcher2) this.captured;
                GatewayClient gatewayClient = (GatewayClient) taskDispatcher2.call();
                // Returns a copy of the captured avatar state that carries the gateway client
                // fetched from the dispatcher on the line above.
                return AvatarState.copyWith((AvatarState) this.arg, null, null, false, gatewayClient, null, null, null, null, 375);
            case 2:
                CoroutineScope owner = (CoroutineScope) this.arg;
                Results.throwOnFailure(obj);
                final ResourceHolder holder = (ResourceHolder) this.captured;
                try {
                    // Because every throwable from close is swallowed, the block still returns
                    // unit when closing fails.
                    holder.resource.close();
                } catch (Throwable th) {
                    // Closing is best effort; failures are ignored.
                }
                return UnitValue.INSTANCE;
            case 3:
                Results.throwOnFailure(obj);
                DeviceInfo2 deviceInfo2 = (DeviceInfo2) this.arg;
                // The loading flag is set to true only for BOUND and cleared for any other
                // non-null value; a null device info or a null log buffer leaves everything
                // unchanged.
                if (deviceInfo2 != null) {
                    ValueState valueState = (MutableState) this.captured;
                    StateSaver locals = AppContent.defaultLocals;
                    LogBuffer crashDump = (LogBuffer) valueState.getValue();
                    if (crashDump != null) {
                        crashDump.setLoading(deviceInfo2 == DeviceInfo2.BOUND);
                    }
                }
                return UnitValue.INSTANCE;
            case 4:
                Results.throwOnFailure(obj);
                ChatSync chatSync = (ChatSync) this.arg;
                String body = (String) this.captured;
                // These getClass calls serve as null checks: a null body, store or token throws
                // before the update is issued.
                body.getClass();
                // Verification runs first, ahead of any access to the message store.
                chatSync.environment.checkCurrent();
                ChatMessageStore chatMessageStore = chatSync.store;
                String token = chatSync.session.channelId;
                chatMessageStore.getClass();
                token.getClass();
                // Applies a mutation carrying the body to the store entry keyed by the session
                // token.
                chatMessageStore.update(token, new MutationStep(body, 18));
                return UnitValue.INSTANCE;
            case 5:
                Results.throwOnFailure(obj);
                ValueState state = (ValueState) this.captured;
                // A refresh is requested only when the chat state is neither loading nor
                // refreshing, so triggers that arrive while a load is in flight do not stack
                // further requests.
                if (!((ChatState) state.getValue()).loading && !((ChatState) state.getValue()).refreshing) {
                    ((SessionController) this.arg).refresh(false);
                }
                return UnitValue.INSTANCE;
            case 6:
                Results.throwOnFailure(obj);
                CoroutineScope viewModelOwner = (CoroutineScope) this.arg;
                final ProgressState progressState = (ProgressState) this.captured;
                AtomicReference atomicReference = progressState.pendingResult;
                // Atomically takes the previous pending job out of the slot, so exactly one new
                // task receives it.
                Job previous = (Job) atomicReference.getAndSet(null);
                // The launched task gets the previous job and the progress state, and is then
                // offered to the slot.
                Job launched = Coroutines.launch(viewModelOwner, null, null, new ChainedTask(previous, progressState, null, 24), 3);
                // Retry while the slot is still empty; give up once another job holds it.
                while (true) {
                    if (atomicReference.compareAndSet(null, launched)) {
                        return true;
                    }
                    // Returns false and leaves the slot alone when another launch filled it after
                    // the getAndSet above; the job launched here is not cancelled in that case.
                    if (atomicReference.get() != null) {
                        return false;
                    }
                }
            case 7:
                Results.throwOnFailure(obj);
                StatusCode statusCode = (StatusCode) this.arg;
                // True only when the new status is a ProcessResult whose code is at most the
                // captured code. Example: with a captured code of 5, a ProcessResult with code 3
                // gives true, while code 7 or any non-ProcessResult gives false.
                return Boolean.valueOf((statusCode instanceof ProcessResult) && statusCode.code <= ((StatusCode) this.captured).code);
            case 8:
                Results.throwOnFailure(obj);
                CommandManager commandManager2 = (CommandManager) this.captured;
                // Drops the key's stored command for this manager's app id from its source loader.
                commandManager2.sourceLoader.removeCommand(commandManager2.appId, ((Key3) this.arg).value());
                return UnitValue.INSTANCE;
            case 9:
                CoroutineScope owner2 = (CoroutineScope) this.arg;
                Results.throwOnFailure(obj);
                try {
                    // Flushes repeatedly while the manager is active. Each pass clears the
                    // flushing flag under the lock before flushing, so a request that arrives
                    // during a flush sets the flag again and causes one more pass.
                    while (((CommandManager) this.captured).active) {
                        CommandManager commandManager3 = (CommandManager) this.captured;
                        boolean claimed;
                        synchronized (commandManager3.lock) {
                            if (!commandManager3.flushing) {
                                claimed = false;
                            } else {
                                commandManager3.flushing = false;
                                claimed = true;
                            }
                        }
                        // Stops when no flush was requested. The flag is read and cleared in one
                        // locked step, so two loops cannot both claim the same request.
                        if (!claimed) {
                            break;
                        }
                        ((CommandManager) this.captured).localStore.flush();
                    }
                } finally {
                    // Cleanup runs even when a flush throws. The manager's flushJob is cleared
                    // only if it is this coroutine's own job, looked up from the owner context, so
                    // an older run never releases a newer job.
                    CommandManager commandManager5 = (CommandManager) this.captured;
                    boolean reschedule = false;
                    synchronized (commandManager5.lock) {
                        if (commandManager5.flushJob == owner2.getCoroutineContext().get(WebFeature.KEY)) {
                            commandManager5.flushJob = null;
                        }
                        // If a flush was requested after the loop stopped and no job holds the
                        // slot, a new flush is scheduled outside the lock, so a request racing
                        // with the end of this loop is not lost.
                        if (commandManager5.active && commandManager5.flushing && commandManager5.flushJob == null) {
                            reschedule = true;
                        }
                    }
                    if (reschedule) {
                        ((CommandManager) this.captured).scheduleFlush();
                    }
                }
                return UnitValue.INSTANCE;
            case 10:
                Results.throwOnFailure(obj);
                // Clears the captured state to null whenever the view state reports an error, and
                // otherwise leaves it as it is.
                if (((ViewState) ((MutableState) this.arg).getValue()).error != null) {
                    ((MutableState) this.captured).setValue(null);
                }
                return UnitValue.INSTANCE;
            case 11:
                Results.throwOnFailure(obj);
                // The receiver builder is handed to the captured transform, which works on it
                // directly.
                Builder builder = (Builder) this.arg;
                ((Transform) this.captured).transform(builder);
                return UnitValue.INSTANCE;
            case 12:
                CoroutineScope viewModelOwner2 = (CoroutineScope) this.arg;
                Results.throwOnFailure(obj);
                final ConversationController conversationController = (ConversationController) this.captured;
                Object result;
                try {
                    List list = LocaleUtils.supportedLanguages;
                    // Reads the stored locale string from the controller's scope and normalizes
                    // it; any throwable from either step becomes a Result.Failure.
                    result = LocaleUtils.normalizeLanguageTag(conversationController.scope.getString("torderel.locale"));
                } catch (Throwable th2) {
                    result = new Result.Failure(th2);
                }
                // A failure is returned as null, so the caller gets null rather than an exception
                // when reading or normalizing fails.
                return !(result instanceof Result.Failure) ? result : null;
            case 13:
                // Writes the captured string under the same key that kind 12 reads, so the two
                // kinds form a write and read pair for the locale.
                Results.throwOnFailure(obj);
                ((ConversationController) this.arg).scope.putString("torderel.locale", (String) this.captured);
                return UnitValue.INSTANCE;
            case 14:
                Results.throwOnFailure(obj);
                ValueState state2 = (MutableState) this.captured;
                CompanyFilter filter = (CompanyFilter) state2.getValue();
                CompanyFilter companyFilter = CompanyFilter.PROFILE;
                // Tiles are refreshed only for the PROFILE and TEAM filters; any other filter
                // leaves the store untouched.
                if (filter == companyFilter || ((CompanyFilter) state2.getValue()) == CompanyFilter.TEAM) {
                    ((TileStore) this.arg).refresh();
                }
                return UnitValue.INSTANCE;
            case 15:
                Results.throwOnFailure(obj);
                // The predicate is evaluated again on every run, and its result replaces the
                // captured state's value.
                CustomDiscardPredicate predicate = (CustomDiscardPredicate) this.arg;
                ((MutableState) this.captured).setValue(predicate.evaluate());
                return UnitValue.INSTANCE;
            case 16:
                Results.throwOnFailure(obj);
                Iterable keys = (Iterable) ((Builder) this.arg).asMap().keySet();
                // Collects the string values of the builder's keys into a list presized by
                // sizeOrDefault, with 10 as the fallback passed in.
                ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(keys, 10));
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    arrayList.add(((TextValue) it.next()).value);
                }
                Set set = (Set) this.captured;
                // The universal set matches at once, without comparing it against the builder's
                // keys.
                if (set == UniversalSet.INSTANCE) {
                    return true;
                }
                Iterable iterable = (Iterable) set;
                // An empty required set gives false, because there is nothing that could be
                // missing.
                if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                    return false;
                }
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    // Returns true on the first required name missing from the builder's keys and
                    // false when all are present. Example: required {a, b} with keys {a} gives
                    // true; with keys {a, b} it gives false.
                    if (!arrayList.contains((String) it2.next())) {
                        return true;
                    }
                }
                return false;
            default:
                Results.throwOnFailure(obj);
                CoroutineScope owner3 = (CoroutineScope) this.arg;
                CoroutineScope viewModelOwner3 = owner3;
                final FlowOwner flowOwner = (FlowOwner) this.captured;
                // Two SyncResultCallback tasks are launched in the receiver's scope, with last
                // arguments 1 and 2; only the handle of the second launch is returned.
                Coroutines.launch(viewModelOwner3, null, null, new SyncResultCallback(flowOwner, null, 1), 3);
                return Coroutines.launch(viewModelOwner3, null, null, new SyncResultCallback(flowOwner, null, 2), 3);
        }
    }
}
