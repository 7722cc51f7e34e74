/*
 * Wraps one renderText call as a Function2. invoke takes the composer, sets the lowest bit of
 * the saved change flags, normalizes them with ChangedFlags.update and passes them on together
 * with the text, style and line settings the object was built with.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class TextFieldInvoker implements Function2<Object, Object, Object> {
    public final int $$changed;

    public final String textValue;
    public final Modifier2 textStyle;
    public final TextStyleSpec layoutSettings;
    public final int maxLines;
    public final boolean singleLine;
    public final int minLines;
    public final int imeAction;

    public TextFieldInvoker(
            String textValue,
            Modifier2 textStyle,
            TextStyleSpec layoutSettings,
            int maxLines,
            boolean singleLine,
            int minLines,
            int imeAction,
            int $$changed) {
        this.textValue = textValue;
        this.textStyle = textStyle;
        this.layoutSettings = layoutSettings;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.imeAction = imeAction;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer uiComposer = (UiComposer) composer;
        // The argument passed to invoke is ignored; the flags come only from the saved $$changed
        // value.
        int flags = ChangedFlags.update($$changed | 1);
        ComposeUi.renderText(textValue, textStyle, layoutSettings, maxLines, singleLine, minLines, imeAction, uiComposer, flags);
        return UnitValue.INSTANCE;
    }
}
