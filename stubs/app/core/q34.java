/*
 * Stand-in for Compose UI's VectorPath under its shrunk name: a path of a vector (name a, nodes b,
 * fill type c, fill d at alpha e, stroke f at alpha g and width h, cap i, join j, miter k, trim
 * l/m/n).
 */
package app.core;

import java.util.List;

public final class q34 {
    public final String a;
    public final List b;
    public final int c;
    public final Brush d;
    public final float e;
    public final Brush f;
    public final float g;
    public final float h;
    public final int i;
    public final int j;
    public final float k;
    public final float l;
    public final float m;
    public final float n;

    public q34(String name, List pathData, int fillType, Brush fill, float fillAlpha, Brush stroke, float strokeAlpha,
            float strokeWidth, int cap, int join, float miter, float trimStart, float trimEnd, float trimOffset) {
        this.a = name;
        this.b = pathData;
        this.c = fillType;
        this.d = fill;
        this.e = fillAlpha;
        this.f = stroke;
        this.g = strokeAlpha;
        this.h = strokeWidth;
        this.i = cap;
        this.j = join;
        this.k = miter;
        this.l = trimStart;
        this.m = trimEnd;
        this.n = trimOffset;
    }
}
