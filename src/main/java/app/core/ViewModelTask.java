/*
 * Supplier whose mode chooses between two ChatSessionManager actions. Mode 0 runs only when the
 * manager is connected, the current draft is non-blank and sentDrafts has no entry for the active
 * session. It then records the draft entry in sentDrafts and the session in uncertainIds, saves
 * the draft, updates the state flow, and launches a tracked KeyedEntryRemover. Any other mode
 * launches a ReconnectContinuation when the manager is connected and an api is set.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewModelTask implements Supplier2 {

    public final int mode;
    public final ChatSessionManager viewModel;

    public ViewModelTask(ChatSessionManager viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        switch (mode) {
            case 0: {
                ChatSessionManager m = viewModel;
                StateHolder3 reader = m.stateReader;
                GatewayState state = (GatewayState) reader.state.getValue();
                String currentDraft = state.draft;
                LinkedHashMap drafts = m.drafts;
                Map sentDrafts = m.sentDrafts;
                currentDraft.getClass();
                String sid = ((GatewayState) m.stateReader.state.getValue()).sessionId;
                // All four conditions must hold. A session that already has an entry in sentDrafts
                // is skipped, so calling invoke again before that entry is cleared does nothing.
                if (sid != null && m.isConnected() && !EncodingUtil.isBlank(currentDraft) && !sentDrafts.containsKey(sid)) {
                    String draft = ((DraftEntry) drafts.get(sid)) != null ? ((DraftEntry) drafts.get(sid)).text : null;
                    // setDraft is called only when the stored draft text differs from the current
                    // draft, so identical text causes no write.
                    if (!Equality.equal(draft, currentDraft)) {
                        m.setDraft(currentDraft);
                    }
                    DraftEntry entry = (DraftEntry) MapFactory.getOrCreate(sid, drafts);
                    SessionApi api = m.api;
                    if (api != null) {
                        // The epoch is read now and passed to the task, so the task carries the
                        // connection epoch from launch time, not from when it runs.
                        int connectToken = m.connectEpoch;
                        sentDrafts.put(sid, entry);
                        m.uncertainIds.add(sid);
                        m.saveDraft(sid);
                        MutableStateFlow sf = m.stateFlow;
                        Object prev;
                        Object next;
                        // Compare-and-set loop. The copy is rebuilt from the latest value and
                        // retried until no other update got in between, so fields changed
                        // meanwhile by other writers are not lost.
                        do {
                            prev = sf.getValue();
                            GatewayState old = (GatewayState) prev;
                            next = GatewayState.copy(old, null, null, null, null, 0, null,
                                    null, null, 0, null, null, null, true, false, false, 0L, 0L,
                                    null, null, false, null, 0, 16769023);
                        } while (!sf.compareAndSet(prev, next));
                        m.launchTracked(m.pendingJobs, new KeyedEntryRemover(connectToken, m, sid, entry, api, currentDraft, null));
                    }
                    return unit;
                }
                return unit;
            }
            default: {
                ChatSessionManager m2 = viewModel;
                m2.getClass();
                ReconnectContinuation reconnectTask = new ReconnectContinuation(m2, null);
                // Nothing is launched when the manager is disconnected or api is null. Otherwise
                // reconnectTask is handed to a SessionJob together with the api
                // and the current epoch.
                if (m2.isConnected()) {
                    SessionApi api = m2.api;
                    if (api != null) {
                        int connectToken2 = m2.connectEpoch;
                        SessionJob forkTask = new SessionJob(reconnectTask, api, connectToken2, m2, null, 1);
                        m2.launchTracked(m2.pendingJobs, forkTask);
                    }
                }
                return unit;
            }
        }
    }
}
