/*
 * Stands in for a renamed piece of Kotlin's standard library: the same equality checks and list
 * factories as Equality, under the names some callers use.
 */
package app.core;

import java.util.List;

public final class Objects2 {
    private Objects2() {
    }

    /** Whether any change of the pointer event has been consumed (by an earlier pass or handler). */
    public static boolean isConsumed(PointerEvent event) {
        for (Object change : event.getChanges()) {
            if (((PointerInputChange) change).isConsumed()) {
                return true;
            }
        }
        return false;
    }

    public static boolean areEqual(Object first, Object second) {
        return Equality.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Equality.areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return Equality.areEqual(first, second);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return Equality.listOf(elements);
    }

    public static <T> List<T> singletonList(T element) {
        return Equality.singletonList(element);
    }

    public static void throwIndexOverflow() {
        Equality.throwIndexOverflow();
    }

    public static ListAccumulator createChangeSet() {
        return Equality.newChangeSet();
    }

    public static List toUnmodifiableList(ChangeSet builder) {
        return Equality.build(builder);
    }

    /**
     * Compose's Matrix.setFrom: the 3x3 platform matrix written into a 4x4 column-major one, its
     * translation in column 3 and its perspective row in row 3, z left as identity.
     */
    public static void copyMatrix(android.graphics.Matrix source, float[] target) {
        float[] v = new float[9];
        source.getValues(v);
        target[0] = v[android.graphics.Matrix.MSCALE_X];
        target[1] = v[android.graphics.Matrix.MSKEW_Y];
        target[2] = 0f;
        target[3] = v[android.graphics.Matrix.MPERSP_0];
        target[4] = v[android.graphics.Matrix.MSKEW_X];
        target[5] = v[android.graphics.Matrix.MSCALE_Y];
        target[6] = 0f;
        target[7] = v[android.graphics.Matrix.MPERSP_1];
        target[8] = 0f;
        target[9] = 0f;
        target[10] = 1f;
        target[11] = 0f;
        target[12] = v[android.graphics.Matrix.MTRANS_X];
        target[13] = v[android.graphics.Matrix.MTRANS_Y];
        target[14] = 0f;
        target[15] = v[android.graphics.Matrix.MPERSP_2];
    }
}
