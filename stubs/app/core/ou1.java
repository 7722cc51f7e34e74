/*
 * Stand-in for two Compose foundation pieces that share this shrunk name: the prefetch executor
 * (M is the scheduler, a jp2, that the lazy layout's prefetch requests go to) and the secure text
 * field's decorator, which draws the field's label above its inner text field.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ou1 implements Function3 {
    public final Object M;
    private final String label;

    public ou1(jp2 scheduler) {
        this.M = scheduler;
        this.label = null;
    }

    public ou1(xt3 state, boolean enabled, l92 interactionSource, String label) {
        this.M = null;
        this.label = label;
    }

    @Override
    public Object invoke(Object innerTextField, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScreenKit.column(c, null, 4f, () -> {
            if (label != null) {
                Texts.text(label, null, Colors.UNSPECIFIED, 0L, null, null, 0L, null, 0L, 0, true, 1, 1, null, c, 0, 0, 122874);
            }
            ((Function2) innerTextField).invoke(c, 0);
        });
        return UnitValue.INSTANCE;
    }
}
