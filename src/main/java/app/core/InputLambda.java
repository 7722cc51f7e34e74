/*
 * Value-change callback of a text field. Kind 1 is the chat composer's field: the new text goes
 * into the field's state and is kept as the request's draft through the command manager (which
 * leaves the draft alone while the request's prompt is being sent). Kind 0 is a text input
 * session's edit callback: while the session in the ref is open, the edits go through the input
 * service and the new value to the field's callback.
 */
package app.core;

public final class InputLambda implements Invokable1 {
    public final int kind;
    public final CommandManager commands;
    public final RoomRequest request;
    public final StateBox text;
    public final InputService service;
    public final InputCallback onValueChange;
    public final kotlin.jvm.internal.Ref.ObjectRef session;

    public InputLambda(CommandManager commands, RoomRequest request, StateBox text, int kind) {
        this.kind = kind;
        this.commands = commands;
        this.request = request;
        this.text = text;
        this.service = null;
        this.onValueChange = null;
        this.session = null;
    }

    public InputLambda(int kind, InputService service, InputCallback onValueChange, kotlin.jvm.internal.Ref.ObjectRef session) {
        this.kind = kind;
        this.commands = null;
        this.request = null;
        this.text = null;
        this.service = service;
        this.onValueChange = onValueChange;
        this.session = session;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 0) {
            InputSession current = (InputSession) session.element;
            if (current != null && current.active) {
                onValueChange.invoke(service.apply(value));
            }
            return UnitValue.INSTANCE;
        }
        String newText = (String) value;
        text.setValue(newText);
        commands.retryIfNeeded(newText, request);
        return UnitValue.INSTANCE;
    }
}
