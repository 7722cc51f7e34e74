/*
 * The entries shown by position; bind puts an entry at its index and changes tells collectors that
 * the list changed (ComposableLambda2 2).
 */
package app.core;

import java.util.ArrayList;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EntryAdapter {
    public final ArrayList<Entry> entries = new ArrayList<>();
    public final MutableSharedFlow changes = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public void bind(int index, Entry entry) {
        while (entries.size() <= index) {
            entries.add(null);
        }
        entries.set(index, entry);
    }
}
