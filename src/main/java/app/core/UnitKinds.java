/*
 * The text size units in the order of their packed type bits.
 */
package app.core;

public final class UnitKinds {
    public static final UnitKind[] values = UnitKind.values();

    private UnitKinds() {
    }
}
