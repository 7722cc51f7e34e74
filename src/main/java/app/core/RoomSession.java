/*
 * The composer session of a chat room: its editor, whose content normalize tidies (line endings
 * made plain).
 */
package app.core;

public final class RoomSession {
    public final Editor editor = new Editor();

    /** The editor content and the text field shown for it. */
    public static final class Editor {
        public final ParcelableMutableState content = new ParcelableMutableState("", SnapshotMutationPolicy.STRUCTURAL);
        public PlainTextEditorState attached;
    }

    public final Object normalize(Object text) {
        return text instanceof String ? ((String) text).replace("\r\n", "\n").replace('\r', '\n') : text;
    }
}
