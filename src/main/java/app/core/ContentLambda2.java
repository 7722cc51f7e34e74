/*
 * Re-invokes `f02.g` with a fixed set of captured arguments: modifier, four content slots, flags,
 * two colors, text style, shape and masks. The composer and integer passed to `e` drive the call.
 * The integer argument is unboxed but not used; the stored `changed` mask with bit 0 set goes
 * through `ty1.N` instead, and `defaults` is passed unchanged.
 */
package app.core;

public final class ContentLambda2 extends nu1 implements sb1 {

    public final z72 modifier;

    public final sb1 leadingContent;

    public final sb1 titleContent;

    public final sb1 bodyContent;

    public final sb1 trailingContent;

    public final int flags;

    public final long containerColor;

    public final long contentColor;

    public final m64 textStyle;

    public final rd0 shape;

    public final int changed;

    public final int defaults;

    public ContentLambda2(z72 modifier, sb1 function2, sb1 function22, sb1 function23, sb1 function24, int i, long j, long j2, m64 textStyle, rd0 rd0Var, int i2, int i3) {
        super(2);
        this.modifier = modifier;
        this.leadingContent = function2;
        this.titleContent = function22;
        this.bodyContent = function23;
        this.trailingContent = function24;
        this.flags = i;
        this.containerColor = j;
        this.contentColor = j2;
        this.textStyle = textStyle;
        this.shape = rd0Var;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        gf0 composer = (gf0) obj;
        ((Number) obj2).intValue();
        f02.g(this.modifier, this.leadingContent, this.titleContent, this.bodyContent, this.trailingContent, this.flags, this.containerColor, this.contentColor, this.textStyle, this.shape, composer, ty1.N(this.changed | 1), this.defaults);
        return g14.a;
    }
}
