/*
 * One state of an edited text in BoundedChain's history: the text and its packed selection.
 */
package app.core;

public final class EditorValue {
    public final StyledText text;
    public final long selection;

    public EditorValue(StyledText text, long selection) {
        this.text = text;
        this.selection = selection;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof EditorValue)) {
            return false;
        }
        EditorValue value = (EditorValue) other;
        return text.equals(value.text) && selection == value.selection;
    }

    @Override
    public final int hashCode() {
        return text.hashCode() * 31 + Long.hashCode(selection);
    }
}
