/*
 * Stands in for a column config's binding: its source, its state and the listener told of its
 * events.
 */
package app.core;

public final class ColumnBinding {
    public final ColumnSource source;
    public final ColumnState state;
    public final EventListener listener;

    public ColumnBinding(ColumnSource source, ColumnState state, EventListener listener) {
        this.source = source;
        this.state = state;
        this.listener = listener;
    }
}
