/*
 * Draws a markdown paragraph's annotated text (its bold, italic, struck-through, code and link
 * spans) in the given style.
 */
package app.core;

public final class InlineTextContent implements sb1 {
    public final int kind;
    public final xm text;
    public final kv3 style;

    public InlineTextContent(int kind, xm text, kv3 style) {
        this.kind = kind;
        this.text = text;
        this.style = style;
    }

    @Override
    public Object e(Object composerObject, Object changedObject) {
        gf0 composer = (gf0) composerObject;
        int changed = (Integer) changedObject;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            // Clip overflow (1), wrapping, no line limit and at least one line, as BasicText's
            // defaults.
            xo1.c(text, w72.J, style, null, 1, true, Integer.MAX_VALUE, 1, null, composer, 0);
        } else {
            composer.V();
        }
        return UnitValue.INSTANCE;
    }
}
