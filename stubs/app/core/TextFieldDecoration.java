/*
 * Stand-in for Compose material's TextField decoration box as TextFieldContent hands it: the
 * label (if any) above a row on the container colour in the field's shape, with the leading
 * content, the field itself and the trailing content; the label takes the error colour in the
 * error state.
 */
package app.core;

import androidx.compose.foundation.BackgroundElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldDecoration implements Function3 {
    public final String value;
    public final boolean enabled;
    public final boolean singleLine;
    public final Object visualTransformation;
    public final EventFlowHolder interactionSource;
    public final boolean isError;
    public final Function2 label;
    public final Function2 leading;
    public final Function2 trailing;
    public final FieldColors colors;
    public final CornerShape shape;

    public TextFieldDecoration(String value, boolean enabled, boolean singleLine, Object visualTransformation,
            EventFlowHolder interactionSource, boolean isError, Function2 label, Function2 leading, Function2 trailing,
            FieldColors colors, CornerShape shape) {
        this.value = value;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.label = label;
        this.leading = leading;
        this.trailing = trailing;
        this.colors = colors;
        this.shape = shape;
    }

    @Override
    public Object invoke(Object innerField, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        z72 box = EmptyModifier.INSTANCE.then(new BackgroundElement(colors.containerColor, shape))
                .then(new PaddingElement(16f, 8f, 16f, 8f, true));
        Layouts.layout(composer, EmptyModifier.INSTANCE, BoxMeasurePolicy.column(Arrangements.TOP, Alignment.START, composer), (Function2) (c, ch) -> {
            Composer c1 = (Composer) c;
            if (label != null) {
                LayoutScopes.invoke(label, c1);
            }
            Layouts.layout(c1, box, BoxMeasurePolicy.row(Arrangements.START, Alignment.CENTER_VERTICALLY, c1), (Function2) (c2, ch2) -> {
                Composer c3 = (Composer) c2;
                if (leading != null) {
                    LayoutScopes.invoke(leading, c3);
                }
                Layouts.layout(c3, new LayoutWeightElement(1f, true), SpecStyle.of(Alignment.CENTER_START, false), (Function2) (c4, ch4) -> {
                    ((Function2) innerField).invoke(c4, 0);
                    return UnitValue.INSTANCE;
                });
                if (trailing != null) {
                    LayoutScopes.invoke(trailing, c3);
                }
                return UnitValue.INSTANCE;
            });
            return UnitValue.INSTANCE;
        });
        return UnitValue.INSTANCE;
    }
}
