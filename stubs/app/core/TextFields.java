/*
 * Stand-in for Compose material's TextField and OutlinedTextField: the label (if any) above an
 * outlined box, at least 56 dp tall, that shows the value (or the placeholder while it is empty)
 * and any trailing content. A tap on the box makes it the view's focused text field: the keyboard's
 * text and deletions, and a SetText semantics action, reach onValueChange with the new value, which
 * the caller's state hands back as the next value. Typed text goes at the end of the value.
 */
package app.core;

import android.view.inputmethod.EditorInfo;
import androidx.compose.foundation.layout.LayoutWeightElement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFields {
    private TextFields() {
    }

    public static void outlinedField(String value, Object onValueChange, z72 modifier, boolean enabled, Object label, Composer composer) {
        render(value, onValueChange, modifier, enabled, null, label, null, null, false, true, composer);
    }

    /** Default bits: 2 modifier, 3 enabled (true); null arguments show nothing. */
    public static void outlinedField(String value, Object onValueChange, z72 modifier, boolean enabled, Object textStyle,
            Object label, Object placeholder, Object trailing, boolean isError, Object option9, Object option10,
            Object option11, boolean singleLine, int maxLines, int minLines, Object option15, Object option16,
            Composer composer, int changed, int changed1, int defaults) {
        render(value, onValueChange, (defaults & 4) != 0 ? null : modifier, (defaults & 8) != 0 || enabled, textStyle,
                label, placeholder, trailing, isError, singleLine, composer);
    }

    public static void field(String value, Object onValueChange, z72 modifier, boolean enabled, Object textStyle,
            Object label, Object placeholder, Object trailing, boolean isError, Object option9, Object option10,
            Object option11, boolean singleLine, int maxLines, int minLines, Object option15, Object option16,
            Composer composer, int changed, int changed1, int defaults) {
        outlinedField(value, onValueChange, modifier, enabled, textStyle, label, placeholder, trailing, isError, option9,
                option10, option11, singleLine, maxLines, minLines, option15, option16, composer, changed, changed1, defaults);
    }

    /**
     * Compose foundation's BasicTextField under the names screens call (TextField.textField,
     * TextFieldComponent.textField): the value drawn in the style, inside the decoration box if
     * one is given (it gets the drawn text as its inner text field), with the same input as the
     * material fields. Default bits: 8 enabled (true), 256 single line (false), 512 max lines.
     */
    public static void basic(String value, Object onValueChange, z72 modifier, boolean enabled, boolean readOnly,
            Object textStyle, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines,
            Object visualTransformation, Object onTextLayout, Object interactionSource, Object cursorBrush,
            Object decorationBox, Composer composer, int changed, int changed1, int defaults) {
        composer.startReplaceGroup(-454732590);
        String text = value != null ? value : "";
        boolean on = ((defaults & 8) != 0 || enabled) && !readOnly;
        boolean single = (defaults & 256) == 0 && singleLine;
        int lines = single ? 1 : (defaults & 512) == 0 && maxLines > 0 ? maxLines : Integer.MAX_VALUE;
        kv3 style = textStyle instanceof kv3 ? (kv3) textStyle : null;
        Function2 inner = (c, ch) -> {
            Texts.text(text, null, Colors.UNSPECIFIED, 0L, null, null, 0L, null, 0L, 0, true, lines, 1, style, (Composer) c, 0, 0,
                    style != null ? 57338 : 122874);
            return UnitValue.INSTANCE;
        };
        z72 m = (modifier != null ? modifier : EmptyModifier.INSTANCE).then(new Input(text, onValueChange, on, single));
        Layouts.layout(composer, m, SpecStyle.of(Alignment.TOP_START, true), (Function2) (c, ch) -> {
            if (decorationBox instanceof kotlin.jvm.functions.Function3) {
                ((kotlin.jvm.functions.Function3) decorationBox).invoke(inner, c, 0);
            } else {
                inner.invoke(c, 0);
            }
            return UnitValue.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    static void render(String value, Object onValueChange, z72 modifier, boolean enabled, Object textStyle, Object label,
            Object placeholder, Object trailing, boolean isError, boolean singleLine, Composer composer) {
        composer.startReplaceGroup(1290617264);
        String text = value != null ? value : "";
        long content = ((za0) composer.consume(mi0.a)).a;
        long outline = isError ? Colors.fromArgb(0xFFB3261E) : Colors.copy(content, enabled ? 0.5f : 0.12f);
        long textColor = enabled ? content : Colors.copy(content, 0.38f);
        CornerShape shape = CornerShapes.rounded(4f);
        z72 box = EmptyModifier.INSTANCE.then(new FillElement(true, false, 1f))
                .then(new SizeElement(Float.NaN, 56f, Float.NaN, Float.NaN, true))
                .then(new BorderElement(new BorderStroke(1f, new SolidBrush(outline)), shape))
                .then(new Input(text, onValueChange, enabled, singleLine))
                .then(new PaddingElement(16f, 8f, 16f, 8f, true));
        kv3 style = textStyle instanceof kv3 ? (kv3) textStyle : null;
        Layouts.layout(composer, modifier != null ? modifier : EmptyModifier.INSTANCE,
                BoxMeasurePolicy.column(Arrangements.TOP, Alignment.START, composer), (Function2) (c, changed) -> {
            Composer c1 = (Composer) c;
            if (label != null) {
                LayoutScopes.invoke(label, c1);
            }
            Layouts.layout(c1, box, BoxMeasurePolicy.row(Arrangements.START, Alignment.CENTER_VERTICALLY, c1), (Function2) (c2, changed2) -> {
                Composer c3 = (Composer) c2;
                z72 weight = new LayoutWeightElement(1f, true);
                if (text.isEmpty() && placeholder != null) {
                    Layouts.layout(c3, weight, SpecStyle.of(Alignment.CENTER_START, false), (Function2) (c4, changed4) -> {
                        LayoutScopes.invoke(placeholder, (Composer) c4);
                        return UnitValue.INSTANCE;
                    });
                } else {
                    Texts.text(text, weight, textColor, 0L, null, null, 0L, null, 0L, 0, true, singleLine ? 1 : Integer.MAX_VALUE, 1,
                            style, c3, 0, 0, style != null ? 57336 : 122872);
                }
                if (trailing != null) {
                    LayoutScopes.invoke(trailing, c3);
                }
                return UnitValue.INSTANCE;
            });
            return UnitValue.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /** The box's input: focus on tap, the keyboard's text and the SetText action. */
    static final class Input extends ModifierNodeElement {
        final String text;
        final Object onValueChange;
        final boolean enabled;
        final boolean singleLine;

        Input(String text, Object onValueChange, boolean enabled, boolean singleLine) {
            this.text = text;
            this.onValueChange = onValueChange;
            this.enabled = enabled;
            this.singleLine = singleLine;
        }

        @Override
        public ModifierNode create() {
            return new Node(this);
        }

        @Override
        public void update(ModifierNode node) {
            ((Node) node).element = this;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Input)) {
                return false;
            }
            Input o = (Input) other;
            return o.text.equals(text) && o.onValueChange == onValueChange && o.enabled == enabled && o.singleLine == singleLine;
        }

        @Override
        public int hashCode() {
            return text.hashCode() * 31 + (enabled ? 1 : 0);
        }
    }

    static final class Node extends ModifierNode implements PointerInputModifierNode, SemanticsModifierNode, TextInputTarget {
        Input element;

        Node(Input element) {
            this.element = element;
        }

        private ViewConfig view() {
            return layoutNode != null && layoutNode.owner instanceof ViewConfig ? (ViewConfig) layoutNode.owner : null;
        }

        private void focus() {
            ViewConfig view = view();
            if (view != null && element.enabled) {
                view.focusText(this);
            }
        }

        @Override
        public void onPointerEvent(PointerEvent event, long size) {
            if (event.type == PointerEvent.RELEASE && !event.changes.isEmpty()) {
                PointerInputChange change = (PointerInputChange) event.changes.get(0);
                if (!change.isConsumed()) {
                    change.consume();
                    focus();
                }
            }
        }

        @Override
        public void applySemantics(SemanticsConfiguration config) {
            config.set(SemanticsConfiguration.EDITABLE_TEXT, element.text);
            config.set(SemanticsConfiguration.FOCUSED, view() != null && view().focusedText == this);
            if (element.enabled) {
                config.set(SemanticsConfiguration.ON_CLICK, (Supplier2) () -> {
                    focus();
                    return kotlin.Unit.INSTANCE;
                });
                config.set(SemanticsConfiguration.SET_TEXT, (Function1) text -> {
                    MaterialParts.change(element.onValueChange, String.valueOf(text));
                    return true;
                });
            } else {
                config.set(SemanticsConfiguration.DISABLED, true);
            }
        }

        @Override
        public String getText() {
            return element.text;
        }

        @Override
        public void commitText(String text) {
            if (element.enabled) {
                MaterialParts.change(element.onValueChange, element.text + text);
            }
        }

        @Override
        public void deleteBefore(int count) {
            String t = element.text;
            if (element.enabled && !t.isEmpty()) {
                MaterialParts.change(element.onValueChange, t.substring(0, Math.max(0, t.length() - count)));
            }
        }

        @Override
        public void onImeAction(int action) {
            ViewConfig view = view();
            if (view != null) {
                view.focusText(null);
            }
        }

        @Override
        public int getImeAction() {
            return element.singleLine ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NONE;
        }

        @Override
        public boolean isSingleLine() {
            return element.singleLine;
        }
    }
}
