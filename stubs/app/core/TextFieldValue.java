/*
 * Stand-in for Compose's TextFieldValue: the text of a field (with its styles), the selection
 * (a packed TextRange, kept inside the text) and the range being composed by the keyboard, if
 * any. copy keeps the values whose bit is set in its defaults mask (1 text, 2 selection,
 * 4 composition).
 */
package app.core;

public final class TextFieldValue extends au3 {
    public final DensityScale annotated;
    /** The same annotated text, under the name some callers compare it by. */
    public final DensityScale text;
    public final long selection;
    public final PackedRange composition;

    public TextFieldValue(DensityScale annotated, long selection, PackedRange composition) {
        super(annotated, clampRange(selection, annotated.text.length()));
        this.annotated = annotated;
        this.text = annotated;
        int length = annotated.text.length();
        this.selection = TextRange.pack(clamp(TextRange.start(selection), length), clamp(TextRange.end(selection), length));
        this.composition = composition == null ? null
                : new PackedRange(TextRange.pack(clamp(TextRange.start(composition.packed), length), clamp(TextRange.end(composition.packed), length)));
    }

    public TextFieldValue(String text, long selection) {
        this(new DensityScale(text), selection, null);
    }

    private static long clampRange(long range, int length) {
        return TextRange.pack(clamp(TextRange.start(range), length), clamp(TextRange.end(range), length));
    }

    private static int clamp(int index, int length) {
        return Math.max(0, Math.min(index, length));
    }

    public static TextFieldValue copy(TextFieldValue value, DensityScale text, long selection, int defaults) {
        return new TextFieldValue((defaults & 1) != 0 ? value.annotated : text, (defaults & 2) != 0 ? value.selection : selection,
                (defaults & 4) != 0 ? value.composition : null);
    }

    public String getText() {
        return annotated.text;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextFieldValue)) {
            return false;
        }
        TextFieldValue o = (TextFieldValue) other;
        return o.selection == selection && java.util.Objects.equals(o.composition, composition) && o.annotated.equals(annotated);
    }

    @Override
    public int hashCode() {
        return annotated.hashCode() * 31 + Long.hashCode(selection);
    }

    @Override
    public String toString() {
        return "TextFieldValue(text='" + annotated.text + "', selection=" + new PackedRange(selection) + ", composition=" + composition + ")";
    }
}
