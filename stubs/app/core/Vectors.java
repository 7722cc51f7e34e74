/*
 * Stand-in for the Compose runtime's MutableVector helpers: pop takes the last item off (none from
 * a vector that was never made or is empty).
 */
package app.core;

public final class Vectors {
    private Vectors() {
    }

    public static ModifierNode pop(ObjectVector vector) {
        if (vector == null || vector.size == 0) {
            return null;
        }
        ModifierNode last = (ModifierNode) vector.content[--vector.size];
        vector.content[vector.size] = null;
        return last;
    }
}
