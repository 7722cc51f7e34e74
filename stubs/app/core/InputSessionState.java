/*
 * Stands in for the input state of a core text field: whether it takes input, the service and
 * callbacks its session uses, and the session open for it.
 */
package app.core;

public final class InputSessionState {
    public final InputService service;
    public final InputCallback editCallback;
    public final InputCallback actionCallback;
    public boolean active;
    public InputSession session;

    public InputSessionState(InputService service, InputCallback editCallback, InputCallback actionCallback) {
        this.service = service;
        this.editCallback = editCallback;
        this.actionCallback = actionCallback;
    }

    public boolean isActive() {
        return active;
    }
}
