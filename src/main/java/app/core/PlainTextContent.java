/*
 * Draws one string as text. Kind 0 shows a label in the default text style (a button's label);
 * kind 11 shows markdown that needs no markup in the given style, tagged with the test tag when
 * there is one.
 */
package app.core;

public final class PlainTextContent implements sb1 {
    public final int kind;
    public final String testTag;
    public final String text;
    public final kv3 style;

    public PlainTextContent(String label, int kind) {
        this(kind, null, label, null);
    }

    public PlainTextContent(int kind, String testTag, String text, kv3 style) {
        this.kind = kind;
        this.testTag = testTag;
        this.text = text;
        this.style = style;
    }

    @Override
    public Object e(Object composerObject, Object changedObject) {
        gf0 composer = (gf0) composerObject;
        int changed = (Integer) changedObject;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            if (kind == 0) {
                TextFieldInternals.BasicField(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
                z72 modifier = testTag != null ? androidx.compose.ui.platform.a.a(w72.J, testTag) : w72.J;
                // Only the text, the modifier and the style (the mask's 0x10000) are given.
                TextFieldInternals.BasicField(text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65532);
            }
        } else {
            composer.V();
        }
        return UnitValue.INSTANCE;
    }
}
