/*
 * Single-method contract that builds a shadow Modifier2 from a float and a flag.
 */
package app.core;

public interface ShadowPainterFactory {
    Modifier2 createShadow(float f, boolean z);

    // RowScope.weight under the name the row contents call it by.
    default Modifier2 weight(float weight, boolean fill) {
        return createShadow(weight, fill);
    }
}
