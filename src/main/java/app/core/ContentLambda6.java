/*
 * Composable content lambda that emits one layout node. It remembers a transform over the shared
 * state and applies it with the given modifier, then measures with a box policy. Inside the node
 * it renders the content slot and applies the options with the provider. When the composer reports
 * that the group need not run, it skips to the group's end.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ContentLambda6 implements Function2 {
    public final Modifier2 modifier;
    public final MutableState state;
    public final ContentSlot contentSlot;
    public final Options options;
    public final Supplier2 provider;

    public ContentLambda6(Modifier2 modifier2, MutableState mutableState, ContentSlot contentSlot, Options options, Supplier2 supplier2) {
        this.modifier = modifier2;
        this.state = mutableState;
        this.contentSlot = contentSlot;
        this.options = options;
        this.provider = supplier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Bit 0 of the flags and whether the low two bits equal 2 are passed to shouldExecute,
        // which decides if the body runs.
        if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
            Object objRememberedValue = composer.rememberedValue();
            // The StateCapture is created only while the slot still holds the DEFAULT_ON marker;
            // later passes reuse the remembered instance.
            if (objRememberedValue == ValueHolder.DEFAULT_ON) {
                objRememberedValue = new StateCapture(this.state, 5);
                composer.updateRememberedValue(objRememberedValue);
            }
            Transform transform = (Transform) objRememberedValue;
            Modifier2 layoutModifier = androidx.compose.ui.layout.a.d(this.modifier, transform);
            MeasurePolicy measurePolicy = ComposeSupport.rememberBoxMeasurePolicy(Alignment.TOP_START, true);
            int iHashCode = Long.hashCode(composer.compositeKeyHash);
            hl2 locals = composer.currentLocals();
            Modifier2 modifierApplyModifier = ComposeUi.applyModifier(composer, layoutModifier);
            ComposeApplier composeApplier = ComposeNodeDefaults.CONSTRUCTOR;
            // startNode and endNode bracket all setter calls and children. A new node is created
            // when inserting, and the existing one is reused otherwise.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(composeApplier);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(measurePolicy, composer, ComposeNodeDefaults.SET_MEASURE_POLICY);
            ComposeHelper.set(locals, composer, ComposeNodeDefaults.SET_DENSITY);
            NodeSetter nodeSetter = ComposeNodeDefaults.SET_HASH;
            // The composite key hash is written only when inserting or when it differs from the
            // remembered value.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                CommonUtils.setCompositeKeyHash(iHashCode, composer, iHashCode, nodeSetter);
            }
            ComposeHelper.set(modifierApplyModifier, composer, ComposeNodeDefaults.SET_MODIFIER);
            // The slot is rendered with flags 0, and the options call receives 6, both after the
            // node's properties are set and before endNode closes it.
            Integer integer = 0;
            this.contentSlot.render(composer, integer);
            this.options.apply(this.provider, composer, 6);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
