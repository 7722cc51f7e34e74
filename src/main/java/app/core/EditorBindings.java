/*
 * Joins a text field's state to the editor whose content it shows.
 */
package app.core;

public final class EditorBindings {
    private EditorBindings() {
    }

    public static void attach(PlainTextEditorState state, RoomSession.Editor editor) {
        editor.attached = state;
    }
}
