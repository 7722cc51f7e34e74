/*
 * Stand-in for ImageVector.Builder's GroupParams under its shrunk name: an open group of a vector
 * being built (name a, rotation b, pivot c/d, scale e/f, translation g/h, clip path i) and its
 * children so far (j: groups m34 and paths q34). Bit 512 of defaults starts an empty child list.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class km1 {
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

    public km1(String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY, float translateX,
            float translateY, List clipPathData, int defaults) {
        this.a = name;
        this.b = rotation;
        this.c = pivotX;
        this.d = pivotY;
        this.e = scaleX;
        this.f = scaleY;
        this.g = translateX;
        this.h = translateY;
        this.i = clipPathData;
        this.j = new ArrayList();
    }
}
