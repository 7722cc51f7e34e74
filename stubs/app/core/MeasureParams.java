/*
 * Stand-in for Compose foundation's TextFieldLayoutStateCache.MeasureInputs: the measuring side
 * of a text field layout (the measure scope's density, here fontFamily, with its density and font
 * scale values; the direction; the font resolver, here density; the constraints). DEFAULT is the
 * mutation policy of the state that holds them.
 */
package app.core;

public final class MeasureParams {
    public static final SnapshotMutationPolicy DEFAULT = (a, b) -> {
        if (a == null || b == null) {
            return a == b;
        }
        MeasureParams x = (MeasureParams) a;
        MeasureParams y = (MeasureParams) b;
        return x.densityValue == y.densityValue && x.fontScaleValue == y.fontScaleValue && x.layoutDirection == y.layoutDirection
                && x.density == y.density && x.constraints == y.constraints;
    };

    public final ResourceFactory fontFamily;
    public final float densityValue;
    public final float fontScaleValue;
    public final LayoutDirection layoutDirection;
    public final TextMeasureOptions density;
    public final long constraints;

    public MeasureParams(ResourceFactory scope, LayoutDirection layoutDirection, TextMeasureOptions fontFamilyResolver, long constraints) {
        this.fontFamily = scope;
        this.densityValue = scope.getDensity();
        this.fontScaleValue = scope.getFontScale();
        this.layoutDirection = layoutDirection;
        this.density = fontFamilyResolver;
        this.constraints = constraints;
    }
}
