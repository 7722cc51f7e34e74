/*
 * A plain text field's state: its text, whether it has focus, and what runs when it changes.
 */
package app.core;

public final class PlainTextEditorState {
    public final ObservableValue text;
    public final MutableState focused;
    public final Supplier2 onChange;

    public PlainTextEditorState(ObservableValue text, MutableState focused, Supplier2 onChange) {
        this.text = text;
        this.focused = focused;
        this.onChange = onChange;
    }
}
