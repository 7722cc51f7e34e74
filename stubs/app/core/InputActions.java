/*
 * Stand-in for Compose foundation's KeyboardActions: what an IME action runs (done, go, search,
 * send), each a Supplier2 or null.
 */
package app.core;

public final class InputActions {
    public final Supplier2 onDone;
    public final Supplier2 onGo;
    public final Supplier2 onSearch;
    public final Supplier2 onSend;

    public InputActions(Supplier2 onDone, Supplier2 onGo, Supplier2 onSearch, Supplier2 onSend) {
        this.onDone = onDone;
        this.onGo = onGo;
        this.onSearch = onSearch;
        this.onSend = onSend;
    }
}
