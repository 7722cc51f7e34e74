/*
 * Fills a list scope with keyed items that describe one session's device info. When info is null
 * the only item is "gone". Otherwise it adds a "facts" item, an optional "blocker", at most one
 * status banner, and then for each workspace a header plus either an empty placeholder or a task
 * group. The current DesktopFilter in filterState narrows each workspace's task list. uiState,
 * colors, timestamp and the two ob1 actions are not read for decisions apart from the blocker
 * lookup; they are handed on to the item contents. Each item is added through dx1.a wrapped in an
 * rd0.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SessionFactsBuilder implements ob1 {
    public final DeviceInfo info;
    public final String sessionId;
    public final ja2 uiState;
    public final long timestamp;
    public final ThemeColors colors;
    public final ja2 filterState;
    public final ob1 workspaceAction;
    public final ob1 taskAction;

    public SessionFactsBuilder(long timestamp, String sessionId, ob1 workspaceAction, ob1 taskAction, ja2 uiState,
            ja2 filterState, DeviceInfo info, ThemeColors colors) {
        this.info = info;
        this.sessionId = sessionId;
        this.uiState = uiState;
        this.timestamp = timestamp;
        this.colors = colors;
        this.filterState = filterState;
        this.workspaceAction = workspaceAction;
        this.taskAction = taskAction;
    }

    @Override
    public final Object h(Object receiver) {
        dx1 scope = (dx1) receiver;
        // getClass throws on a null receiver before any item is added.
        scope.getClass();
        DeviceInfo info = this.info;
        ja2 uiState = this.uiState;
        g14 unit = g14.a;
        // With no device info, only the "gone" item is added and the method returns at once, so no
        // workspace items appear.
        if (info == null) {
            UiActionLambda goneContent = new UiActionLambda(uiState, 3);
            dx1.a(scope, "gone", new rd0(-937431372, goneContent, true), 2);
            return unit;
        }
        List workspaces = info.workspaces;
        long timestamp = this.timestamp;
        // When info exists, the facts item is always the first one added.
        FactsContent facts = new FactsContent(info, timestamp, uiState);
        dx1.a(scope, "facts", new rd0(-197252689, facts, true), 2);
        // The blocker comes from the DesktopsState currently in uiState, looked up by this
        // sessionId. A null result means no blocker item is added.
        Blocker blocker = ((DesktopsState) uiState.getValue()).stateOf(sessionId);
        if (blocker != null) {
            ItemContentLambda blockerContent = new ItemContentLambda(8, blocker);
            dx1.a(scope, "blocker", new rd0(1593624098, blockerContent, true), 2);
        }
        boolean enabled = info.enabled;
        ThemeColors colors = this.colors;
        vi3 filterState = this.filterState;
        // At most one banner is added. It is "off" when disabled, otherwise "none" when there are
        // no workspaces, otherwise "filters" when info.filters has entries. The workspace loop
        // below still runs when info is disabled.
        if (!enabled) {
            MenuContentRenderer offContent = new MenuContentRenderer(colors, 24);
            dx1.a(scope, "off", new rd0(-1280468963, offContent, true), 2);
        } else if (workspaces.isEmpty()) {
            MenuContentRenderer noneContent = new MenuContentRenderer(colors, 25);
            dx1.a(scope, "none", new rd0(-177280300, noneContent, true), 2);
        } else if (!info.filters.isEmpty()) {
            ScreenContent2 filtersContent = new ScreenContent2(colors, filterState, 9);
            dx1.a(scope, "filters", new rd0(-952043, filtersContent, true), 2);
        }
        for (Entry workspace : (List<Entry>) workspaces) {
            String id = workspace.id;
            // Every key comes from the workspace id with its own prefix. For example, id "a" gives
            // "w:a", followed by either "e:a" or "g:a".
            String headerKey = "w:".concat(id);
            ScreenContent2 headerContent = new ScreenContent2(10, workspace, workspaceAction);
            dx1.a(scope, headerKey, new rd0(-1358422963, headerContent, true), 2);
            List tasks = info.tasksFor(id);
            // Narrow the workspace's tasks to the selected filter.
            int ordinal = ((DesktopFilter) filterState.getValue()).ordinal();
            // Ordinal 0 keeps every task from tasksFor. Ordinal 1 keeps QUEUED or RUNNING tasks,
            // ordinal 2 keeps WAITING tasks and any task with pending requests, and ordinal 3
            // keeps COMPLETED, FAILED, CANCELLED and PROACTIVE_BOT tasks.
            if (ordinal != 0) {
                ArrayList filtered;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            // Any other ordinal calls r41.j and returns null instead of g14.a.
                            // Items already added for earlier workspaces stay in the scope.
                            r41.j();
                            return null;
                        }
                        ArrayList finished = new ArrayList<>();
                        Iterator iterator = tasks.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            RemoteTask task = (RemoteTask) item;
                            TerminalState[] states = new TerminalState[] {
                                    TerminalState.COMPLETED,
                                    TerminalState.FAILED,
                                    TerminalState.CANCELLED,
                                    TerminalState.PROACTIVE_BOT
                            };
                            if (tq.p0(states).contains(task.status)) {
                                finished.add(item);
                            }
                        }
                        tasks = finished;
                    } else {
                        filtered = new ArrayList<>();
                        Iterator iterator = tasks.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            RemoteTask task = (RemoteTask) item;
                            // A task is dropped only when it is not WAITING and also has no
                            // pending requests. For example, a RUNNING task with one pending
                            // request is kept.
                            if (task.status != TerminalState.WAITING && info.pendingRequestsFor(task.id).isEmpty()) {
                                continue;
                            }
                            filtered.add(item);
                        }
                        tasks = filtered;
                    }
                } else {
                    filtered = new ArrayList<>();
                    Iterator iterator = tasks.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        RemoteTask task = (RemoteTask) item;
                        if (tq.p0(new TerminalState[] {TerminalState.QUEUED, TerminalState.RUNNING}).contains(task.status)) {
                            filtered.add(item);
                        }
                    }
                    tasks = filtered;
                }
            }
            // Emptiness is checked after filtering, so a workspace whose tasks are all filtered
            // out shows the empty placeholder instead of a group.
            if (tasks.isEmpty()) {
                String emptyKey = "e:".concat(id);
                MenuContentRenderer emptyContent = new MenuContentRenderer(colors, 26);
                dx1.a(scope, emptyKey, new rd0(-1011933422, emptyContent, true), 2);
            } else {
                String groupKey = "g:".concat(id);
                // The group receives the filtered list, not the full one, along with timestamp,
                // taskAction and uiState.
                TaskGroupContent groupContent = new TaskGroupContent(tasks, colors, info, timestamp, taskAction, uiState, 0);
                dx1.a(scope, groupKey, new rd0(847977257, groupContent, true), 2);
            }
        }
        return unit;
    }
}
