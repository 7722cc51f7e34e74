/*
 * Composable body for a text field. It builds a modifier chain from the caller's modifier,
 * optional label semantics and padding, and optional error semantics, then picks a brush colour by
 * error state. Everything goes to TextField.textField together with a TextFieldDecoration lambda
 * that receives the same value, flags, colours and slots.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class TextFieldContent extends ArityLambda implements Function2 {
    public final Modifier2 modifier;
    public final Function2 label;
    public final Density density;
    public final boolean isError;
    public final FieldColors colors;
    public final String value;
    public final Transform onValueChange;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final InputOptions inputOptions;
    public final InputActions inputActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final Logger logger;
    public final EventFlowHolder eventFlowHolder;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final CornerShape shape;

    public TextFieldContent(Modifier2 modifier2, Function2 function2, Density density, boolean isError, FieldColors colors, String str, Transform transform, boolean enabled, TextStyle textStyle, InputOptions inputOptions, InputActions inputActions, boolean singleLine, int i, int i2, Logger logger, EventFlowHolder eventFlowHolder, Function2 function22, Function2 function23, CornerShape shape) {
        super(2);
        this.modifier = modifier2;
        this.label = function2;
        this.density = density;
        this.isError = isError;
        this.colors = colors;
        this.value = str;
        this.onValueChange = transform;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.inputOptions = inputOptions;
        this.inputActions = inputActions;
        this.singleLine = singleLine;
        this.maxLines = i;
        this.minLines = i2;
        this.logger = logger;
        this.eventFlowHolder = eventFlowHolder;
        this.leadingContent = function22;
        this.trailingContent = function23;
        this.shape = shape;
    }

    @Override // app.core.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips recomposition when the low two bits of the changed mask are 2 and the composer is
        // skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function2 function2 = this.label;
            Modifier2 modifier2 = Modifier.INSTANCE;
            // Only when a label is given does the base gain heading semantics and a padding call
            // using Dimens.LABEL_PADDING as the top padding in dp; without a label it
            // stays Modifier.INSTANCE.
            if (function2 != null) {
                Modifier2 a = Clickable.semantics(modifier2, true, SemanticsBlocks.HEADING);
                modifier2 = androidx.compose.foundation.layout.c.m(a, 0.0f, Dimens.LABEL_PADDING, 0.0f, 0.0f, 13);
            }
            // The caller's modifier comes first, so the label additions are appended after it.
            Modifier2 combined = this.modifier.then(modifier2);
            String stringResource = AppUtils2.getStringResource(com.torderel.app.R.string.default_error_message, composer);
            float f = FieldDefaults.MIN_HEIGHT;
            // In the error state, an ErrorDescription carrying the localized default error message
            // is added as semantics before the layout call with 280 and 56.
            Modifier2 a2 = androidx.compose.foundation.layout.d.a(this.isError ? Clickable.semantics(combined, false, new ErrorDescription(stringResource, 6)) : combined, 280.0f, 56.0f);
            boolean z = this.isError;
            FieldColors colors = this.colors;
            // The error state selects colors.errorTextColor over colors.textColor, and the chosen
            // colour becomes the SolidBrush passed to TextField.textField.
            long j = z ? colors.errorTextColor : colors.textColor;
            SolidBrush solidBrush = new SolidBrush(j);
            // The decoration lambda uses the fixed key 1474611661 and captures the label, leading
            // and trailing content, colours and shape along with the field's value and flags.
            ContentBlock decoration = Lambdas.composableLambda(1474611661, new TextFieldDecoration(this.value, this.enabled, this.singleLine, this.logger, this.eventFlowHolder, z, function2, this.leadingContent, this.trailingContent, colors, this.shape), composer);
            TextField.textField(this.value, this.onValueChange, a2, this.enabled, false, this.textStyle, this.inputOptions, this.inputActions, this.singleLine, this.maxLines, this.minLines, this.logger, null, this.eventFlowHolder, solidBrush, decoration, composer, 0, 196608, 4096);
        }
        return UnitValue.INSTANCE;
    }
}
