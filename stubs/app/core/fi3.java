/*
 * Stand-in for Compose's SpanStyle under its shrunk name: the character styling of a range of an
 * annotated text, made as the TextStyle that DensityScale draws. The last argument marks, by
 * parameter index, the arguments left to their default (0 colour, 1 size, 2 weight, 3 style,
 * 5 family, 7 letter spacing, 11 background, 12 decoration); synthesis, feature settings,
 * baseline shift, geometric transform, locales and shadow are not drawn.
 */
package app.core;

public final class fi3 extends TextStyle {
    // SpanStyle's own fields by letter, as the clipboard encoding reads them (AppHelpers2.toClipAnnotation).
    public final cu3 a;
    public final long b;
    public final ua1 c;
    public final sa1 d;
    public final ta1 e;
    public final String g;
    public final long h;
    public final BaselineShift i;
    public final du3 j;
    public final long l;
    public final jq3 m;
    public final DrawOptions n;

    public fi3(long color, long fontSize, ua1 fontWeight, sa1 fontStyle, Object fontSynthesis, ea1 fontFamily,
            String fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform,
            Object localeList, long background, jq3 textDecoration, Object shadow, int defaults) {
        super(given(defaults, 0) ? color : Colors.UNSPECIFIED, given(defaults, 1) ? fontSize : TextUnits.UNSPECIFIED,
                given(defaults, 2) ? fontWeight : null,
                given(defaults, 3) && fontStyle != null ? fontStyle.a : UNSET,
                given(defaults, 5) ? fontFamily : null,
                given(defaults, 7) ? letterSpacing : TextUnits.UNSPECIFIED,
                given(defaults, 11) ? background : Colors.UNSPECIFIED,
                given(defaults, 12) ? textDecoration : null,
                UNSET, UNSET, TextUnits.UNSPECIFIED, null);
        this.a = new cu3(this.color);
        this.b = this.fontSize;
        this.c = this.fontWeight;
        this.d = given(defaults, 3) ? fontStyle : null;
        this.e = given(defaults, 4) ? (ta1) fontSynthesis : null;
        this.g = given(defaults, 6) ? fontFeatureSettings : null;
        this.h = this.letterSpacing;
        this.i = given(defaults, 8) ? (BaselineShift) baselineShift : null;
        this.j = given(defaults, 9) ? (du3) textGeometricTransform : null;
        this.l = this.background;
        this.m = given(defaults, 12) ? textDecoration : null;
        this.n = given(defaults, 13) ? (DrawOptions) shadow : null;
    }

    private static boolean given(int defaults, int index) {
        return (defaults & (1 << index)) == 0;
    }
}
