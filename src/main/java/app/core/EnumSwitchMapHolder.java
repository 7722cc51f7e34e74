/*
 * Holds a lookup table, indexed by SwitchKind ordinal, for switch statements on that enum.
 */
package app.core;

public abstract class EnumSwitchMapHolder {
    public static final int[] $SwitchMap$app$core$SwitchKind;

    static {
        int[] map = new int[SwitchKind.values().length];
        try {
            // Slot 4 maps to case 1; every other slot stays 0.
            map[4] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$core$SwitchKind = map;
    }
}
