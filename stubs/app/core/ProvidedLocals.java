/*
 * The layout direction composition local under the name some screens provide it by.
 */
package app.core;

public final class ProvidedLocals {
    public static final SlotFlow LayoutDirectionLocal = AndroidLocals.LocalLayoutDirection;

    private ProvidedLocals() {
    }
}
