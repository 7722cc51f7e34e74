/*
 * A lookup array indexed by ESource ordinal: ordinal 0 maps to 1, ordinal 1 maps to 2, and any
 * other ordinal stays 0.
 */
package app.core;

public abstract class EnumSwitchMap {
    // Maps ESource ordinals to switch case labels.
    public static final int[] $SwitchMap$app$core$ESource;

    static {
        int[] mapping = new int[ESource.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e1) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$app$core$ESource = mapping;
    }
}
