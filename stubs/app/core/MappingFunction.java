/*
 * The path of one of the app's icons (Copy, ArrowUpRight, BackArrow, Check), given to
 * Icons.build as a PathBuilder block; their drawings are not in the program, so each draws a
 * placeholder shape (see IconSpec).
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class MappingFunction implements Function1 {
    public final int variant;

    public MappingFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object builder) {
        IconSpec.placeholder((PathBuilder) builder, variant + 1);
        return UnitValue.INSTANCE;
    }
}
