/*
 * Function2 whose behaviour is chosen by kind. Kind 0 and the default branch are composable bodies
 * that read a Function2 from the shared MutableState and compose it, kind 0 under remembered
 * semantics and the default inside a new box layout node. Kind 1 takes two LayoutCoordinates,
 * computes where the overlap sits inside the second, and writes the packed fractions back into the
 * same state.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class PositionCallback extends ArityLambda implements Function2 {
    public final int kind;
    public final MutableState state;

    public PositionCallback(MutableState mutableState, int i) {
        super(2);
        this.kind = i;
        this.state = mutableState;
    }

    @Override // app.core.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Modifier modifier = Modifier.INSTANCE;
        UnitValue unitValue = UnitValue.INSTANCE;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Composes only when shouldExecute allows it, given bit 0 of the changed mask and
                // whether its low two bits differ from 2; otherwise the group is skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    // While the remembered slot still holds ValueHolder.DEFAULT_ON,
                    // EMPTY_SEMANTICS is stored once and reused on later passes.
                    if (remembered == ValueHolder.DEFAULT_ON) {
                        remembered = DefaultModifier.EMPTY_SEMANTICS;
                        composer.updateRememberedValue(remembered);
                    }
                    // The state's value must be a Function2 here; it goes to ComposeUi.provide
                    // along with the semantics modifier.
                    ComposeUi.provide(Clickable.semantics(modifier, false, (Transform) remembered), (Function2) mutableState.getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 1:
                // Position of the overlap's centre inside the inner bounds, as fractions of its size.
                IntBounds outer = (IntBounds) obj;
                IntBounds inner = (IntBounds) obj2;
                int innerLeft = inner.left;
                int innerBottom = inner.bottom;
                int innerRight = inner.right;
                int innerTop = inner.top;
                int outerRight = outer.right;
                int outerTop = outer.top;
                int outerBottom = outer.bottom;
                int outerLeft = outer.left;
                float fractionY = 1.0f;
                float fractionX;
                // Inner entirely right of outer gives 0, inner entirely left gives 1, and
                // otherwise the overlap midpoint is used.
                if (innerLeft < outerRight) {
                    if (innerRight <= outerLeft) {
                        fractionX = 1.0f;
                    } else if (inner.getWidth() != 0) {
                        int max = Math.max(outerLeft, innerLeft);
                        // The midpoint uses integer division before scaling: inner 100..300 and
                        // outer 0..200 give (200+100)/2 - 100 = 50, then 50/200 = 0.25.
                        fractionX = (float) ((Math.min(outer.right, innerRight) + max) / 2 - innerLeft) / inner.getWidth();
                    } else {
                        // A zero-width inner box yields 0 rather than dividing by zero.
                        fractionX = 0.0f;
                    }
                } else {
                    fractionX = 0.0f;
                }
                // The vertical rule mirrors the horizontal one: inner below outer gives 0, inner
                // above outer keeps the initial 1, and zero height gives 0.
                if (innerTop < outerBottom) {
                    if (innerBottom > outerTop) {
                        if (inner.getHeight() != 0) {
                            int max = Math.max(outerTop, innerTop);
                            fractionY = (float) ((Math.min(outerBottom, innerBottom) + max) / 2 - innerTop) / inner.getHeight();
                        } else {
                            fractionY = 0.0f;
                        }
                    }
                } else {
                    fractionY = 0.0f;
                }
                // Both fractions are packed into one long and wrapped in PackedValue, replacing
                // whatever the state held.
                long packed = ComposeHelper.pack(fractionX, fractionY);
                mutableState.setValue(new PackedValue(packed));
                return unitValue;
            default:
                Composer composer2 = (Composer) obj;
                // Skips when the low two bits of the changed mask equal 2 and the composer is
                // skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Modifier2 a = Clickable.semantics(modifier, false, SemanticsBlocks.PLAIN);
                    MeasurePolicy measurePolicy = ComposeSupport.boxPolicy(Alignment.TOP_START, false);
                    int hashKey = AppHelpers.hashKey(composer2);
                    ComposeContext locals = composer2.currentLocals();
                    Modifier2 materialized = ComposeUi.materialize(composer2, a);
                    NodeHolder.INSTANCE.getClass();
                    ComposeApplier composeApplier = ComposeNodeDefaults.CONSTRUCTOR;
                    // The node is created when inserting and reused otherwise; measure policy,
                    // locals, composite key and modifier are all set between startNode and
                    // endNode.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeApplier);
                    } else {
                        composer2.useNode();
                    }
                    ComposeHelper.set(measurePolicy, composer2, ComposeNodeDefaults.SET_MEASURE_POLICY);
                    ComposeHelper.set(locals, composer2, ComposeNodeDefaults.SET_LOCALS);
                    NodeSetter setCompositeKey = ComposeNodeDefaults.SET_COMPOSITE_KEY;
                    // The composite key is reapplied only on insert or when the remembered value
                    // differs from the current hashKey.
                    if (composer2.inserting || !Equality.areEqual(composer2.rememberedValue(), hashKey)) {
                        ComposerUtil.applyCompositeKey(hashKey, composer2, hashKey, setCompositeKey);
                    }
                    ComposeHelper.set(materialized, composer2, ComposeNodeDefaults.SET_MODIFIER);
                    ((Function2) mutableState.getValue()).invoke(composer2, 0);
                    composer2.endNode(true);
                }
                return unitValue;
        }
    }
}
