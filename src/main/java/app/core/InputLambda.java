/*
 * Value-change callback of a text field. Kind 1 is the chat composer's field: the new text goes
 * into the field's state and is kept as the request's draft through the command manager (which
 * leaves the draft alone while the request's prompt is being sent).
 */
package app.core;

public final class InputLambda implements Invokable1 {
    public final int kind;
    public final CommandManager commands;
    public final RoomRequest request;
    public final StateBox text;

    public InputLambda(CommandManager commands, RoomRequest request, StateBox text, int kind) {
        this.kind = kind;
        this.commands = commands;
        this.request = request;
        this.text = text;
    }

    @Override
    public final Object invoke(Object value) {
        String newText = (String) value;
        text.setValue(newText);
        commands.retryIfNeeded(newText, request);
        return UnitValue.INSTANCE;
    }
}
