/*
 * Stand-in for Compose's TextUnitType equality: two unit types (see TextUnits.typeOf) match when
 * their packed values are the same.
 */
package app.core;

public final class UnitTypes {
    private UnitTypes() {
    }

    public static boolean matches(long unitType, long other) {
        return unitType == other;
    }
}
