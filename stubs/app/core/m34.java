/*
 * Stand-in for Compose UI's VectorGroup under its shrunk name: a finished group of a vector (name
 * a, rotation b, pivot c/d, scale e/f, translation g/h, clip path i, children j).
 */
package app.core;

import android.graphics.Matrix;
import java.util.List;

public final class m34 {
    public final String a;
    public final float b;
    public final float c;
    public final float d;
    public final float e;
    public final float f;
    public final float g;
    public final float h;
    public final List i;
    public final List j;

    public m34(String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY, float translateX,
            float translateY, List clipPathData, List children) {
        this.a = name;
        this.b = rotation;
        this.c = pivotX;
        this.d = pivotY;
        this.e = scaleX;
        this.f = scaleY;
        this.g = translateX;
        this.h = translateY;
        this.i = clipPathData;
        this.j = children;
    }

    /** The group's transform after parent's: about the pivot, scaled, then rotated, then moved. */
    Matrix transform(Matrix parent) {
        Matrix m = new Matrix(parent);
        m.preTranslate(g + c, h + d);
        m.preRotate(b);
        m.preScale(e, f);
        m.preTranslate(-c, -d);
        return m;
    }
}
