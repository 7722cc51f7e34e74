/*
 * Stand-in for two Compose foundation pieces that share this shrunk name: the prefetch executor
 * (M is the scheduler, a jp2, that the lazy layout's prefetch requests go to) and the secure text
 * field's decorator (an OutlinedTextFieldDefaults.DecorationBox), which draws the field's label
 * above its outlined box: the first commit's container (ContentLambda's default branch) under the
 * inner text field.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ou1 implements xq3 {
    public final Object M;
    private final String label;
    private final boolean enabled;
    private final l92 interactionSource;

    public ou1(jp2 scheduler) {
        this.M = scheduler;
        this.label = null;
        this.enabled = false;
        this.interactionSource = null;
    }

    public ou1(xt3 state, boolean enabled, l92 interactionSource, String label) {
        this.M = null;
        this.label = label;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
    }

    @Override
    public Object invoke(Object innerTextField, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScreenKit.column(c, null, 4f, () -> {
            if (label != null) {
                Texts.text(label, null, Colors.UNSPECIFIED, 0L, null, null, 0L, null, 0L, 0, true, 1, 1, null, c, 0, 0, 122874);
            }
            z72 box = EmptyModifier.INSTANCE.then(new FillElement(true, false, 1f))
                    .then(new SizeElement(Float.NaN, 56f, Float.NaN, Float.NaN, true));
            Layouts.layout(c, box, SpecStyle.of(Alignment.CENTER_START, true), (Function2) (c2, changed2) -> {
                new ContentLambda(3, interactionSource, enabled).invoke(c2, 0);
                Layouts.layout((Composer) c2, new PaddingElement(16f, 8f, 16f, 8f, true), SpecStyle.of(Alignment.CENTER_START, false),
                        innerTextField);
                return UnitValue.INSTANCE;
            });
        });
        return UnitValue.INSTANCE;
    }
}
