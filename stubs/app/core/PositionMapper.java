/*
 * Stands in for Compose UI's PositionCalculator: maps a packed screen position into the owner's
 * local coordinates.
 */
package app.core;

public interface PositionMapper {
    long toLocal(long screenPosition);
}
