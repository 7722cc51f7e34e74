/*
 * Stand-in for Compose foundation's TextFieldLayoutStateCache.NonMeasureInputs: what a text field
 * lays out apart from its measuring: the text, its style, the two line flags as TextLayoutState
 * reads them (softWrap set keeps the text on one line, singleLine set wraps it at the max width),
 * and whether the field takes a phone number, whose digits follow the locale's direction (rtl).
 * DEFAULT is the mutation policy of the state that holds them.
 */
package app.core;

public final class LayoutParams {
    public static final SnapshotMutationPolicy DEFAULT = (a, b) -> {
        if (a == null || b == null) {
            return a == b;
        }
        LayoutParams x = (LayoutParams) a;
        LayoutParams y = (LayoutParams) b;
        return x.text == y.text && x.style == y.style && x.singleLine == y.singleLine && x.softWrap == y.softWrap && x.rtl == y.rtl;
    };

    /** The text a field shows, with its styles. */
    public interface Text {
        AnnotatedText annotate();
    }

    public final Text text;
    public final TextStyle style;
    public final boolean singleLine;
    public final boolean softWrap;
    public final boolean rtl;

    public LayoutParams(Text text, TextStyle style, boolean singleLine, boolean softWrap, boolean rtl) {
        this.text = text;
        this.style = style;
        this.singleLine = singleLine;
        this.softWrap = softWrap;
        this.rtl = rtl;
    }
}
