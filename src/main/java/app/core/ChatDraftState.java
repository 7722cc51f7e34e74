/*
 * A user's saved assistant chats: the top-level draft, the chosen model and selected thread (either
 * may be null) and the threads. The empty state has no threads.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class ChatDraftState {
    public final String draft;
    public final String model;
    public final String selected;
    public final List threads;

    public ChatDraftState(String draft, String model, String selected, List threads) {
        this.draft = draft;
        this.model = model;
        this.selected = selected;
        this.threads = threads;
    }

    public ChatDraftState() {
        this("", null, null, Collections.emptyList());
    }

    // A copy with the given values where mask's bit is clear: 1 threads, 2 draft, 4 model, 8 selected.
    public static ChatDraftState copy(ChatDraftState from, List threads, String draft, String model, String selected, int mask) {
        return new ChatDraftState((mask & 2) != 0 ? from.draft : draft, (mask & 4) != 0 ? from.model : model,
                (mask & 8) != 0 ? from.selected : selected, (mask & 1) != 0 ? from.threads : threads);
    }
}
