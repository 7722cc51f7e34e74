/*
 * Stand-in for Compose's RoundedCornerShape(dp) factory under the holder name the pod sheet calls.
 */
package app.core;

public final class ShapeFactory {
    private ShapeFactory() {
    }

    public static OvalShape rounded(float radius) {
        return new OvalShape(radius);
    }
}
