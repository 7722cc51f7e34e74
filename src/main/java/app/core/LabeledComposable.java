/*
 * Composable body that renders a labelled row. It gets the label by invoking labelProvider with
 * the composer, rejects a blank label, and passes the label, scope, content and extra on to
 * LabeledRow.render.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class LabeledComposable implements ContentFunction {
    public final Function2 labelProvider;
    public final ContentFunction content;
    public final Supplier2 extra;

    public LabeledComposable(Function2 binaryFunction, ContentFunction contentFunction, Supplier2 supplier2) {
        this.labelProvider = binaryFunction;
        this.content = contentFunction;
        this.extra = supplier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FieldScope scope = (FieldScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int flags = ((Number) obj3).intValue();
        // When neither bit 2 nor bit 4 of flags is set, the scope's change state is recorded: 4 if
        // composer.changed(scope) reports a change, 2 otherwise.
        if ((flags & 6) == 0) {
            flags |= composer.changed(scope) ? 4 : 2;
        }
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            String str = (String) this.labelProvider.invoke(composer, 0);
            if (EncodingUtil.isBlank(str)) {
                Checks.illegalArgument("Label must not be blank");
            }
            LabeledRow.render(str, scope, EmptyModifier.INSTANCE, this.content, this.extra, composer, (flags << 6) & 896);
        } else {
            // When shouldExecute returns false the group is skipped, and no label is resolved or
            // checked.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
