/*
 * Stand-in for Compose foundation's BoxWithConstraints measure block (kind 9): subcomposes the
 * content with a scope of the constraints, then measures what it made with the box's policy.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BoxConstraintsBlock implements sb1 {
    public final int kind;
    public final MeasurePolicy measurePolicy;
    public final Function3 content;

    public BoxConstraintsBlock(int kind, Object measurePolicy, Function3 content) {
        this.kind = kind;
        this.measurePolicy = (MeasurePolicy) measurePolicy;
        this.content = content;
    }

    @Override
    public Object e(Object scope, Object constraintsArg) {
        SubcomposeScope subcompose = (SubcomposeScope) scope;
        long constraints = (Long) constraintsArg;
        java.util.List measurables = subcompose.subcompose(UnitValue.INSTANCE, (Function2) (c, ch) -> {
            content.invoke(new BoxConstraintsScope(constraints), c, 0);
            return UnitValue.INSTANCE;
        });
        return subcompose.isComposing() ? null : measurePolicy.measure(subcompose.measureScope, measurables, constraints);
    }
}
