/*
 * Maps StatusType ordinals to switch case numbers: ordinal 1 to 1, 2 to 2, 0 to 3. Any other
 * ordinal keeps 0, which matches no case.
 */
package app.core;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$o$StatusType;

    static {
        int[] ordinals = new int[StatusType.values().length];
        try {
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$o$StatusType = ordinals;
    }
}
