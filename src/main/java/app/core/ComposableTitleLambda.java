/*
 * Shows a string resource as text, with tag choosing the layout. Tags 0, 2 and any value other
 * than 1 emit plain text with default styling. Tag 1 first opens a node built from a modifier with
 * 14 and 10 and a policy from ComposeSupport.getStyleFor, then emits the text in the theme's
 * labelStyle.
 */
package app.core;

import app.core.gf0;
import app.core.jj1;
import app.core.sb1;
import app.core.w72;
import app.core.z42;
import app.core.z72;

public final class ComposableTitleLambda implements sb1 {
    public final int tag;
    public final int titleRes;

    /**
     * The first argument becomes titleRes and the second tag, the reverse of the field order.
     */
    public ComposableTitleLambda(int i, int i2) {
        this.tag = i2;
        this.titleRes = i;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        int i = this.tag;
        UnitValue unitValue = UnitValue.INSTANCE;
        int i2 = this.titleRes;
        switch (i) {
            case 0:
                gf0 composer = (gf0) obj;
                int intValue = (Integer) obj2;
                // The second argument is false only when the low two flag bits equal 2 (bit 1 set,
                // bit 0 clear); when the call returns false, only composer.V() runs.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(i2, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return unitValue;
            case 1:
                gf0 composer2 = (gf0) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Case 1 sets the node's measure policy, context, key hash and modifier before
                    // emitting the text, and finishes with composer2.p(true).
                    BiasAlignmentHorizontal alignment = jj1.O;
                    z72 paddingModifier = androidx.compose.foundation.layout.c.j(w72.J, 14.0f, 10.0f);
                    LayoutPolicy styleFor = ComposeSupport.getStyleFor(alignment, false);
                    int hash = Long.hashCode(composer2.T);
                    ComposeContext compositionContext = composer2.l();
                    z72 materialize = ComposeUi.materialize(composer2, paddingModifier);
                    NodeFactory nodeFactory = ComposeNodeDefaults.applierConstructor;
                    composer2.e0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.n0();
                    }
                    ComposeHelper.set(styleFor, composer2, ComposeNodeDefaults.SetMeasurePolicy);
                    ComposeHelper.set(compositionContext, composer2, ComposeNodeDefaults.SetDensity);
                    NodeSetter nodeSetter = ComposeNodeDefaults.SetCompositeKeyHash;
                    if (composer2.S || !Equality.equal(composer2.P(), Integer.valueOf(hash))) {
                        ComposerUtil.updateHash(hash, composer2, hash, nodeSetter);
                    }
                    ComposeHelper.set(materialize, composer2, ComposeNodeDefaults.SetModifier);
                    // Only this case passes a style, labelStyle from the AppTheme read for
                    // StateFlowSelectorsKt.stateKey.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(i2, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTheme) composer2.j(StateFlowSelectorsKt.stateKey)).labelStyle, composer2, 0, 0, 65534);
                    composer2.p(true);
                } else {
                    composer2.V();
                }
                return unitValue;
            case 2:
                gf0 composer3 = (gf0) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Cases 2 and default repeat case 0 exactly, so every tag except 1 renders the
                    // same plain text.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(i2, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.V();
                }
                return unitValue;
            default:
                gf0 composer4 = (gf0) obj;
                int intValue4 = (Integer) obj2;
                if (composer4.S(intValue4 & 1, (intValue4 & 3) != 2)) {
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(i2, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                } else {
                    composer4.V();
                }
                return unitValue;
        }
    }
}
