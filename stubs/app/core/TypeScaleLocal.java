/*
 * The type scale's composition local under the name a screen reads it by: the one the theme
 * provides.
 */
package app.core;

public final class TypeScaleLocal {
    public static final SlotFlow INSTANCE = StateFlowSelectorsKt.stateKey;

    private TypeScaleLocal() {
    }
}
