/*
 * Stand-in for the composition local that carries a sheet's ContentStyle (SheetContentLambda kind
 * 0); none is provided outside a sheet.
 */
package app.core;

public final class StyleLocals {
    public static final SlotFlow CURRENT = new SlotFlow(() -> null, 1);

    private StyleLocals() {
    }
}
