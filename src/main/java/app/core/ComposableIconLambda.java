/*
 * Three-argument composable content that draws an indicator for the given state and enabled flag.
 * It places the indicator through the receiving Transformer3 and skips the work when the change
 * flags and composer allow it.
 */
package app.core;

public final class ComposableIconLambda extends ArityLambda implements ContentFunction {

    public final IndicatorState state;
    public final boolean enabled;

    public ComposableIconLambda(IndicatorState indicatorState, boolean z) {
        super(3);
        this.state = indicatorState;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Transformer3 transformer3 = (Transformer3) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // When neither bit of mask 6 is set, adds 4 if composer.f accepts the transformer and 2
        // otherwise. For example, flags 0 with f true become 4.
        int i2 = (iIntValue & 6) == 0 ? iIntValue | (composer.f(transformer3) ? 4 : 2) : iIntValue;
        // Draws unless the bits under mask 19 equal exactly 18 and composer.D() returns true. In
        // that case composer.V() runs instead.
        if ((i2 & 19) != 18 || !composer.D()) {
            Modifier2 modifier2Transform = transformer3.transform(Modifier.J, Alignment.L);
            IndicatorDefaults indicatorDefaults = IndicatorDefaults.INSTANCE;
            indicatorDefaults.indicator(this.state, this.enabled, modifier2Transform, 0L, 0L, 0.0f, composer, 1572864);
            return UnitValue.INSTANCE;
        }
        composer.V();
        return UnitValue.INSTANCE;
    }
}
