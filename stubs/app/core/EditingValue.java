/*
 * Stands in for Compose's TextFieldValue: the text, the selection (a packed range) and the
 * composition range, if the keyboard is composing. Bit 4 of the mask leaves the composition out.
 */
package app.core;

import java.util.Objects;

public final class EditingValue extends FieldValue {
    public final AnnotatedText content;
    public final long selection;
    public final PackedRange composition;

    public EditingValue(String text, long selection, PackedRange composition) {
        this.content = new AnnotatedText(text);
        this.selection = selection;
        this.composition = composition;
    }

    public EditingValue(int mask, long selection, String text) {
        this(text, selection, null);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EditingValue)) {
            return false;
        }
        EditingValue value = (EditingValue) other;
        return selection == value.selection && content.text.equals(value.content.text)
                && Objects.equals(composition == null ? null : composition.packed, value.composition == null ? null : value.composition.packed);
    }

    @Override
    public int hashCode() {
        return content.text.hashCode() * 31 + Long.hashCode(selection);
    }
}
