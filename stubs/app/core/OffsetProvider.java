/*
 * Stand-in for Compose foundation's OffsetProvider: gives a position (a selection handle's) as an
 * Offset, two floats packed into a long.
 */
package app.core;

public interface OffsetProvider {
    long offset();
}
