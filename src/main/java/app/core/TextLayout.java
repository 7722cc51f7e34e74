/*
 * A laid-out text: the input it was laid out from and the Android layout that draws it.
 */
package app.core;

public final class TextLayout {
    public final Input input;
    public final android.text.Layout layout;

    public TextLayout(Input input, android.text.Layout layout) {
        this.input = input;
        this.layout = layout;
    }

    /** The text's style. */
    public static final class Input {
        public final Style style;

        public Input(Style style) {
            this.style = style;
        }
    }

    /** The colour part of a text style. */
    public static final class Style {
        private final long color;

        public Style(long color) {
            this.color = color;
        }

        public final long color() {
            return color;
        }
    }

    /** The outline of the characters from start to end. */
    public final AndroidPath pathForRange(int start, int end) {
        android.graphics.Path path = new android.graphics.Path();
        layout.getSelectionPath(start, end, path);
        return new AndroidPath(path);
    }
}
