/*
 * Suspend lambda holding three captured objects plus a receiver value, with its behavior chosen by
 * caseIndex. The branches do four jobs: set an empty error on a command key; move a device's
 * selection and pending attachments from the home key to an entry key; log a finished remote task
 * in a dev session; or launch two collectors. invoke builds a fresh task through create and
 * immediately runs invokeSuspend with the unit value. The typed constructors fix caseIndex at 3 or
 * 2.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class CoroutineTask extends SuspendBlock implements Function2<Object, Object, Object> {
  public final int caseIndex;
  /**
   * Cases 2 and default take the receiver passed to create, while cases 0 and 1 copy this
   * instance's own value into the new task.
   */
  public Object value;
  public final Object first;
  public final Object second;
  public final Object third;

  @Override
  public final Object invoke(Object p1, Object p2) {
    UnitValue ret = UnitValue.INSTANCE;
    CoroutineTask task;
    switch (this.caseIndex) {
      default:
        task = (CoroutineTask) create((TaskState) p1, (Continuation) p2);
        task.invokeSuspend(ret);
        return ret;
      case 0:
        task = (CoroutineTask) create((CoroutineScope) p1, (Continuation) p2);
        task.invokeSuspend(ret);
        return ret;
      case 1:
        task = (CoroutineTask) create((CoroutineScope) p1, (Continuation) p2);
        task.invokeSuspend(ret);
        return ret;
      case 2:
        task = (CoroutineTask) create((CoroutineScope) p1, (Continuation) p2);
        task.invokeSuspend(ret);
        return ret;
    }
  }

  @Override
  public final Continuation create(Object receiver, Continuation continuation) {
    int n = this.caseIndex;
    Object third = this.third;
    Object first = this.first;
    Object second = this.second;
    CoroutineTask task;
    switch (n) {
      default:
        // Follows the constructor's field mapping: second holds the CommandManager, first the key,
        // third the descriptor.
        task = new CoroutineTask((CommandManager) second, (String) first, (FieldDescriptor) third, continuation);
        task.value = receiver;
        return task;
      case 0:
        // The receiver argument is ignored here; the new task keeps the SameAccountHost already
        // held in value.
        return new CoroutineTask((SameAccountHost) value, (Entry) first, (CommandManager) second, (MutableState) third, continuation, 0);
      case 1:
        return new CoroutineTask((RemoteTask) value, (DevSession) first, (String) second, (String) third, continuation, 1);
      case 2:
        task = new CoroutineTask((NamedTypeMarker) first, (CancelHandler) second, (ScreenState) third, continuation);
        task.value = receiver;
        return task;
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    switch (caseIndex) {
      default: {
        TaskState taskState = (TaskState) this.value;

        ResultKt.throwOnFailure(result);

        CommandManager commandMgr = (CommandManager) this.second;
        String key = (String) this.first;

        boolean b = commandMgr.hasRule(key, (FieldDescriptor) this.third);

        // Sets the error only when the feature check passes and the receiver state is READY; any
        // other state leaves the manager untouched.
        if (b && taskState == TaskState.READY) {
          EmptyPayload payload = EmptyPayload.INSTANCE;
          Set registry = CommandManager.DEFAULT_KEYS;
          commandMgr.setError(key, payload);
        }

        return UnitValue.INSTANCE;
      }
      case 0: {
        UnitValue ret = UnitValue.INSTANCE;
        ResultKt.throwOnFailure(result);
        SameAccountHost host = (SameAccountHost) this.value;
        if (host != null) {
          Entry entry = (Entry) this.first;
          // Runs only for a host with no workspaceId and a non-null entry; otherwise the task ends
          // with no effect.
          if (entry != null && host.workspaceId == null) {
            MutableState selection = (MutableState) this.third;
            Map current = (Map) selection.getValue();
            String deviceId = host.deviceId;
            String entryId = entry.id;
            Map map;
            // An empty map is replaced by a singleton. A non-empty map is copied before the put,
            // so the map object the state previously held is not modified here.
            if (current.isEmpty()) {
              map = Collections.singletonMap(deviceId, entryId);
            } else {
              AbstractMap copy = new LinkedHashMap<>(current);
              copy.put(deviceId, entryId);
              map = copy;
            }
            selection.setValue(map);
            RoomRequest homeKey = ((CommandManager) this.second).buildKey(host.deviceId, "_home", null);
            RoomRequest entryKey = ((CommandManager) this.second).buildKey(host.deviceId, entry.id, null);
            String stored = ((CommandManager) this.second).localStore.read(homeKey);
            // When the home key holds a non-empty value, that value is passed for the entry key
            // only if the entry key reads empty; then the empty string is passed for the home key.
            if (stored.length() > 0) {
              if (((CommandManager) this.second).localStore.read(entryKey).length() == 0) {
                ((CommandManager) this.second).retryIfNeeded(stored, entryKey);
              }
              ((CommandManager) this.second).retryIfNeeded("", homeKey);
            }
            CommandManager commandMgr = (CommandManager) this.second;
            // Attachments are moved only while the manager is active and the two keys compare
            // unequal.
            if (commandMgr.active && !homeKey.equals(entryKey)) {
              List list = ((DesktopsState) commandMgr.stateView.flow.getValue()).pendingAttachmentsFor(homeKey);
              if (!list.isEmpty()) {
                if (((DesktopsState) commandMgr.stateView.flow.getValue()).pendingAttachmentsFor(entryKey).isEmpty()) {
                  // Counts one more pending item for the entry key: a missing count becomes 1, and
                  // a stored 2 becomes 3.
                  LinkedHashMap counts = commandMgr.pendingCounts;
                  Long count = (Long) counts.get(entryKey);
                  counts.put(entryKey, (count != null ? count.longValue() : 0L) + 1L);
                  kotlinx.coroutines.flow.MutableStateFlow stateFlow = commandMgr.stateFlow;
                  Object expected;
                  DesktopsState state;
                  Map attachments;
                  // Moves the pending attachments from the home key to the entry key atomically.
                  do {
                    // Re-reads the state on every attempt, so a concurrent change makes
                    // compareAndSet fail and the copy is rebuilt from the newer state. The home
                    // key is also dropped from attachmentErrors.
                    expected = stateFlow.getValue();
                    state = (DesktopsState) expected;
                    Map remaining = MapFactory.removeKey(homeKey, state.pendingAttachments);
                    if (remaining.isEmpty()) {
                      attachments = Collections.singletonMap(entryKey, list);
                    } else {
                      AbstractMap copy = new LinkedHashMap<>(remaining);
                      copy.put(entryKey, list);
                      attachments = copy;
                    }
                  } while (!stateFlow.compareAndSet(expected,
                      DesktopsState.copy(state, null, 0, 0, false, null, null, 0L, null, null, null, null, 0,
                      attachments, MapFactory.removeKey(homeKey, state.attachmentErrors), 8191)));
                } else {
                  // When the entry key already has attachments of its own, the home key's pending
                  // list is cleared instead of moved.
                  commandMgr.clearPending(homeKey);
                }
              }
            }
          }
        }
        return ret;
      }
      case 1: {
        ResultKt.throwOnFailure(result);
        // Only these three statuses count as finished. A null task gives a null status, which is
        // not in the list, so nothing is added.
        Iterable terminalStates = (Iterable) ArrayUtil.listOf(new TerminalState[]{TerminalState.COMPLETED, TerminalState.FAILED, TerminalState.CANCELLED});
        RemoteTask remoteTask = (RemoteTask) this.value;
        if (CollectionUtils.contains(terminalStates, remoteTask != null ? remoteTask.status : null)) {
          DevSession session = (DevSession) this.first;
          if (session != null) {
            session.addEntry((String) this.second, (String) this.third);
          }
        }
        return UnitValue.INSTANCE;
      }
      case 2: {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.value;
        CoroutineStart start = CoroutineStart.UNDISPATCHED;
        NamedTypeMarker marker;
        // Both children start undispatched in the receiver scope, each running up to its first
        // suspension before launch returns, and they share the same marker.
        Coroutines.launch(scope, null, start, new CollectorTask(marker = (NamedTypeMarker) this.first, (CancelHandler) this.second, null, 0), 1);
        Coroutines.launch(scope, null, start, new CoroutineBlock(marker, (ScreenState) this.third, null, 23), 1);
        return UnitValue.INSTANCE;
      }
    }
  }

  public CoroutineTask(Object value, Object first, Object second, Object third, Continuation continuation, int caseIndex) {
    super(2, continuation);
    this.caseIndex = caseIndex;
    this.value = value;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public CoroutineTask(CommandManager commandMgr, String key, FieldDescriptor descriptor, Continuation continuation) {
    super(2, continuation);
    // caseIndex 3 has no case of its own in any switch, so this task always takes the default
    // branches.
    this.caseIndex = 3;
    this.second = commandMgr;
    this.first = key;
    this.third = descriptor;
  }

  public CoroutineTask(NamedTypeMarker marker, CancelHandler cancelHandler, ScreenState screenState, Continuation continuation) {
    super(2, continuation);
    this.caseIndex = 2;
    this.first = marker;
    this.second = cancelHandler;
    this.third = screenState;
  }
}
